/*
 * Member profile pane for a group. The host sets groupId and krtNo through chained setters and
 * pushes the loaded data with setMemberDetail, which fills the avatar, name, group nickname, role
 * badge, signature, address, last-speech time and a four-column tag grid. Empty fields fall back
 * to the plain nickname, a placeholder signature or a hidden or cleared view, and an empty tag
 * list shows a separate empty-state label. Tapping lyq opens MyTalkActivity for this member,
 * choosing the title and enterType by whether krtNo equals the signed-in user's number.
 */
package krt.wid.tour_gz.fragment.friends;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.mine.MyTalkActivity;
import krt.wid.tour_gz.adapter.friends.PersonalLabelAdapter;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.friends.GroupMemberDetailBean;

import unnamed.ImageLoadUtil;

public class GroupMemberDetailFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.groupNickname)
    TextView groupNickname;
    @BindView(R.id.signaturetext)
    TextView signaturetext;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.addresstext)
    TextView addresstext;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.person_label)
    TextView personLabel;
    @BindView(R.id.labelrecycler)
    RecyclerView labelrecycler;
    @BindView(R.id.fyTime)
    TextView fyTime;
    @BindView(R.id.lyq)
    TextView lyq;
    Unbinder unbinder;
    @BindView(R.id.empty_label)
    TextView emptyLabel;
    private String groupId = "";
    /**
     * Defaults to an empty string, but onClick parses it with Integer.valueOf. It must therefore
     * be set to a numeric value before lyq is tapped, or a NumberFormatException follows.
     */
    private String krtNo = "";

    /**
     * Starts as an empty bean. setMemberDetail may replace it with null, in which case both
     * binding and the lyq tap do nothing.
     */
    private GroupMemberDetailBean memberDetail = new GroupMemberDetailBean();
    private PersonalLabelAdapter labelAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_groupmemberdetail;
    }

    @Override
    protected void loadData() {

    }

    public GroupMemberDetailFragment setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupMemberDetailFragment setKrtNo(String krtNo) {
        this.krtNo = krtNo;
        return this;
    }

    /**
     * The adapter is created here with no data, so setMemberDetail must be called after initView.
     */
    @Override
    protected void initView(View view) {
        labelrecycler.setLayoutManager(new GridLayoutManager(getActivity(),4));
        labelAdapter = new PersonalLabelAdapter(null);
        labelrecycler.setAdapter(labelAdapter);
    }

    public void setMemberDetail(GroupMemberDetailBean memberDetail) {
        this.memberDetail = memberDetail;
        bindMemberDetail();
    }

    private void bindMemberDetail() {
        if (memberDetail != null) {
            ImageLoadUtil.loadCircle(mContext, memberDetail.getProfilePicture(), img);
            name.setText(memberDetail.getNickname());
            // Falls back to the account nickname when no group nickname is set.
            groupNickname.setText("群昵称:" + (TextUtils.isEmpty(memberDetail.getGroupnickname()) ? memberDetail.getNickname() : memberDetail.getGroupnickname()));
            // The role badge is hidden when the role is empty or null; setText runs either way.
            label.setVisibility(TextUtils.isEmpty(memberDetail.getRoletype()) ? View.GONE : View.VISIBLE);
            label.setText(memberDetail.getRoletype());
            signature.setText(TextUtils.isEmpty(memberDetail.getSignature()) ? "什么也没留下" : memberDetail.getSignature());
            address.setText(memberDetail.getAddress());
            // An empty last-time value clears the line instead of showing the prefix on its own.
            fyTime.setText(TextUtils.isEmpty(memberDetail.getLastTime()) ? "" : "最近发言于 " + memberDetail.getLastTime());
            labelAdapter.setNewData(memberDetail.getLabelList());
            // getLabelList is read directly here, so the bean must carry a list (possibly empty),
            // not null.
            if(memberDetail.getLabelList().size() == 0){
                emptyLabel.setVisibility(View.VISIBLE);
            }else{
                emptyLabel.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.lyq)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyq:
                if (memberDetail != null) {
                    // Uses the own-profile title when krtNo matches the signed-in user's number.
                    // Otherwise, a nickname over 4 characters is cut to its first 3: a 6-character
                    // name becomes its first 3 characters plus "...", while a 4-character name is
                    // kept whole.
                    String title = Integer.valueOf(krtNo).intValue() == spUtil.getUserInfo()
                            .getUserVo().getKrtNo() ? "我的旅友圈" :
                            (memberDetail.getNickname().length() > 4 ?
                                    memberDetail.getNickname().substring(0, 3) + "...的旅友圈" : memberDetail.getNickname() + "的旅友圈");
                    // enterType is 2 for the user's own circle and 3 for another member's.
                    startActivity(new Intent(getActivity(), MyTalkActivity.class)
                            .putExtra("enterType", Integer.valueOf(krtNo).intValue() == spUtil.getUserInfo()
                                    .getUserVo().getKrtNo() ? 2 : 3)
                            .putExtra("krtNo", krtNo)
                            .putExtra("title", title));
                }
                break;
        }
    }
}
