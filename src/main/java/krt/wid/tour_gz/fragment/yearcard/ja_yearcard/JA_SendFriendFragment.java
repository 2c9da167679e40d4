/*
 * Lets the user type a phone number, looks up the account registered to it and hands the result to
 * a UserFoundListener, which callers set through the chainable setListener. The confirm button
 * drives the whole flow: validate the input, send a GET with the session token, then either notify
 * the listener or show the server's message.
 */
package krt.wid.tour_gz.fragment.yearcard.ja_yearcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.JA_OtherUserBean;

import unnamed.CommonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class JA_SendFriendFragment extends BaseFragment {
    @BindView(R.id.phone)
    EditText phone;
    UserFoundListener listener;

    public JA_SendFriendFragment setListener(UserFoundListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int bindLayout() {
        return R.layout.dialog_ja_send;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.conform)
    public void onClick() {
        // The trimmed input must be non-empty and pass CommonUtils.isValidPhoneNumber; otherwise
        // no request is sent and a prompt asking for a correct phone number is shown.
        if (!TextUtils.isEmpty(phone.getText().toString().trim()) && CommonUtils.isValidPhoneNumber(phone.getText().toString().trim())) {
            GetRequest request = OkGo.get(ServerConfig.userUrl("selectUserByPhone"))
                    .params("token", spUtil.getToken())
                    .params("phone", phone.getText().toString().trim());

            request.execute(new MCallBack<Result<JA_OtherUserBean>>(getActivity()) {
                @Override
                public void onSuccess(Response<Result<JA_OtherUserBean>> response) {
                    Result<JA_OtherUserBean> result = response.body();
                    // A successful lookup is dropped silently when no listener is set; a failed
                    // one shows result.msg.
                    if (result.isSuccess()) {
                        if (listener != null)
                            listener.onUserFound(result.data);
                    } else
                        ToastUtil.showToast(mContext, result.msg);
                }
            });
        } else
            ToastUtil.showToast(mContext, "请输入正确的手机号...");
    }

    public interface UserFoundListener {
        void onUserFound(JA_OtherUserBean otherUser);
    }
}
