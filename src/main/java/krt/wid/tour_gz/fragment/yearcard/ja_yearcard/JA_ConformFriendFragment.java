/*
 * Shows another user's avatar, nickname and phone from a JA_OtherUserBean and reports a tap on the
 * confirm button to a ConfirmListener. The setters return the fragment so they can be chained, and
 * setOtherUser must run before the view is built because initView reads that bean without a null
 * check.
 */
package krt.wid.tour_gz.fragment.yearcard.ja_yearcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.JA_OtherUserBean;

import unnamed.ImageLoadUtil;

public class JA_ConformFriendFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    String phone;
    JA_OtherUserBean otherUser;
    ConfirmListener listener;

    public JA_ConformFriendFragment setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public JA_ConformFriendFragment setOtherUser(JA_OtherUserBean otherUser) {
        this.otherUser = otherUser;
        return this;
    }

    public JA_ConformFriendFragment setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    protected void initView(View view) {
        // Reads the bean given to setOtherUser; the avatar is loaded cropped to a circle.
        mPhone.setText(otherUser.getPhone());
        mName.setText(otherUser.getNickname());
        ImageLoadUtil.loadCircle(mContext,otherUser.getProfilePicture(),mImg);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_ja_conform_friend;
    }

    @OnClick(R.id.conform)
    public void onClick() {
        // Without a listener the tap is ignored.
        if (listener != null)
            listener.onConfirm();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
