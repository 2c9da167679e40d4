/*
 * Asks the user to choose between buying and entering an activation code, then passes the choice
 * and the typed code to a listener. Changing the radio selection toggles the code field's
 * visibility. The sure button checks that a code is present unless buying is chosen, calls the
 * listener and closes. The sure and cancel buttons are wired by hand in setupViews, while the
 * radio views, code field and card are bound right after.
 */
package krt.wid.tour_gz.view.yearcard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import krt.wid.tour_gz.R;

import android.support.annotation.NonNull;
import unnamed.ToastUtil;

public class XfDialog extends Dialog {

    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.buy)
    AppCompatRadioButton buy;
    @BindView(R.id.jhcode)
    AppCompatRadioButton jhcode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.bg)
    CardView bg;
    private Context context;
    private OnConfirmListener listener;

    public XfDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context, R.style.progressDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xf);
        // setupViews runs before binding; its click handlers read buy and code only when tapped,
        // which happens after onCreate has bound them.
        setupViews();
        ButterKnife.bind(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    case R.id.buy:
                        // INVISIBLE keeps the field's space in the layout, so the dialog does not
                        // resize when switching options.
                        code.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.jhcode:
                        code.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The 500 ms bounce starts on show, once the card is on screen.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                YoYo.with(Techniques.BounceInDown).duration(500).playOn(bg);
            }
        });
    }

    private TextView sureButton, cancelButton;

    private void setupViews() {
        sureButton = (TextView) findViewById(R.id.sure);
        cancelButton = (TextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither option is checked, buy.isChecked() is false, so a code is required:
                // with no selection and code "A1", the listener gets type 1 and "A1".
                if (!buy.isChecked() && TextUtils.isEmpty(code.getText().toString())) {
                    ToastUtil.showToast(context, "请先输入激活码");
                    return;
                }
                // The code text is passed for either type, so with buy checked any text left in
                // the hidden field still reaches the listener.
                if (listener != null) {
                    // type is 1 when the activation code option is chosen, 0 when buying
                    listener.onConfirm(!buy.isChecked() ? 1 : 0, code.getText().toString());
                }
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(int type, String codeStr);
    }
}
