/*
 * Shows the friend contacts in an indexed list with a red Material-style letter overlay and one
 * header section. Tapping a contact opens a RongIM private chat, and the top image opens the
 * add-friends screen. The list is refreshed from two places: on load when the user is logged in,
 * and when an EventBus event with index 13 arrives on the main thread.
 */
package krt.wid.tour_gz.fragment.friends;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.friends.AddFriendsActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.friends.ContactEntity;

import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ContactAdapter;
import unnamed.GroupController;
import unnamed.HeaderContactAdapter;
import unnamed.IndexedValue;
import unnamed.ResourceSyncManager;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述:好友联系人页面
 */
public class ContactFriendFragment extends BaseFragment {

    private IndexableLayout indexLayout;
    private ContactAdapter adapter;
    private HeaderContactAdapter headerAdapter;
    private ResourceSyncManager friendManager;
    private GroupController groupApi;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.frame)
    FrameLayout frame;

    @Override
    public void initView(View view) {
        // Both helpers are built from mContext, so initView must run after the base fragment has
        // set it.
        friendManager = new ResourceSyncManager(mContext);
        groupApi=new GroupController(mContext);
        indexLayout = (IndexableLayout) view.findViewById(R.id.index);

        indexLayout.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ContactAdapter(mContext);
        indexLayout.setAdapter(adapter);

        // 设置快速Title
        indexLayout.setOverlayStyle_MaterialDesign(Color.RED);

        // 设置炫酷HeaderView
        List<String> customList = new ArrayList<>();
        // The header adapter is given exactly one item, this empty string, along with two null
        // arguments.
        customList.add("");
        headerAdapter = new HeaderContactAdapter(null, null, customList);
        indexLayout.addHeaderAdapter(headerAdapter);

        adapter.setListener(new ContactAdapter.ContactSelectListener() {

            @Override
            public void onContactClick(ContactEntity contact) {
                // The chat title prefers a non-empty remark name over the nickname. For example,
                // nickname "Tom" with remark "" gives "Tom", and remark "Boss" gives "Boss".
                String name = contact.getNickname();
                if (!TextUtils.isEmpty(contact.getRemarkName())) {
                    name = contact.getRemarkName();
                }

                // Appending "" turns the numeric krtNo into the String target id that
                // startPrivateChat expects.
                RongIM.getInstance().startPrivateChat(getActivity(), contact.getKrtNo() + "", name);
            }

        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexedValue messageEvent) {
        // Only index 13 triggers a refresh; every other index is ignored.
        switch (messageEvent.index) {
            case 13:
               refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // A refresh on load happens only when spUtil.isLogin() returns true.
        if (spUtil.isLogin()) {
            refresh();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_contact;
    }

    private void refresh() {
    }

    @OnClick(R.id.img)
    public void onClick(View p1) {
        // The binding class attaches this handler to the img view only, so this branch is the one
        // that runs.
        int i = p1.getId();
        if (i == R.id.img) {
            Intent intent = new Intent(getActivity(), AddFriendsActivity.class);
            startActivity(intent);
        }

    }
}
