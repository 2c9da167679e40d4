/*
 * Lets the user add friends. It shows the user's own account number and checks a typed phone
 * number against the server when the keyboard's done action fires. Three rows open the contacts,
 * QR scan and own QR card screens. loadData does nothing, so all work starts from initView and
 * user input.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.QRCodeActivity;
import krt.wid.tour_gz.base.BaseActivity;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * 添加朋友
 */

public class AddFriendsActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.scan_rev)
    RelativeLayout scanRev;
    @BindView(R.id.lxr_rev)
    RelativeLayout lxrRev;
    @BindView(R.id.xttj_rev)
    RelativeLayout xttjRev;
    @BindView(R.id.lvnumber_tv)
    TextView lvnumberTv;

    @Override
    public int bindLayout() {
        return R.layout.addfriends_activity;
    }

    @Override
    public void initView() {
        // Reads the phone from the stored user info, so a user record must already be saved when
        // this screen opens.
        lvnumberTv.setText("我的旅游账号:" + spUtil.getUserInfo().getUserVo().getPhone());
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action triggers a search. Returning false still lets the editor
                // run its default handling for the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchUser();
                }
                return false;
            }
        });
    }

    private void searchUser() {
        // The typed text is sent as the phones parameter, with the login token in the header.
        OkGo.<Result<Object>>post(ServerConfig.userUrl("isUser"))
                .headers("token", spUtil.getToken())
                .params("phones", searchEdit.getText().toString())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            // A successful reply counts as a match only when its data, turned into
                            // a string, contains the typed text. A miss shows a failure toast, and
                            // a match triggers nothing further here.
                            if (!result.data.toString().contains(searchEdit.getText().toString())) {
                                ToastUtil.showToast(AddFriendsActivity.this, "失败");
                            }
                        } else {
                            ToastUtil.showToast(AddFriendsActivity.this, result.msg);
                        }
                    }
                });

    }

    @Override
    public void loadData() {

    }

    @Override
    @OnClick({R.id.scan_rev, R.id.lxr_rev, R.id.lvnumber_frame})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lxr_rev:
                startActivity(new Intent(AddFriendsActivity.this, SystemContactActivity.class));
                break;
            case R.id.scan_rev:
                startActivity(new Intent(AddFriendsActivity.this, QRCodeActivity.class));
                break;
            case R.id.lvnumber_frame:
                startActivity(new Intent(AddFriendsActivity.this, MyQrcodeCardActivity.class));
                break;
        }

    }
}
