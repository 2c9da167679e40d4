package krt.wid.tour_gz.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;

/**
 * The phone + password form of the login screen (page 0). LoginActivity reads the phone and
 * password fields and logs in; the eye button shows or hides the password.
 */
public class NormalLoginFragment extends BaseFragment {

    @BindView(R.id.password)
    EditText password;

    @OnClick(R.id.eye_img)
    void onClick(View v) {
        v.setSelected(!v.isSelected());
        password.setTransformationMethod(v.isSelected()
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        password.setSelection(password.getText().length());
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_normal_login;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void loadData() {

    }
}
