/*
 * Hosts two tabs, chat and tribe, in a ViewPager with a MagicIndicator tab bar. An overlay asking
 * the user to log in covers them while not logged in. The login state from spUtil is checked in
 * initView, in loadData and on each local "action.login" broadcast. When the user is logged in,
 * groups are fetched through GroupManager and handed to GroupController. The broadcast receiver
 * registered in initView is unregistered in onDestroy. onMessageEvent handles IndexedValue events
 * and syncs a group when a group message arrives.
 */
package krt.wid.tour_gz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseAdaptFragment;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;
import krt.wid.tour_gz.fragment.friends.TribeFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DensityUtil;
import unnamed.GroupController;
import unnamed.GroupManager;
import unnamed.IndexedValue;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import org.greenrobot.eventbus.Subscribe;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ContactFragment extends BaseAdaptFragment {


    /**
     * Public so that senders of the local login broadcast can use the same action the receiver
     * filters on.
     */
    public static final String ACTION_LOGIN = "action.login";
    /**
     * Values compared with IndexedValue.index in onMessageEvent; 11 and 12 are matched but trigger
     * no work.
     */
    private static final int CREATE_GROUPS = 11;
    private static final int EVENT_GROUP_ADD = 12;
    private static final int RC_MESSAGE_COME = 19;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    private ViewPager viewPager;

    /**
     * Order must match the fragments list: index 0 is chat, index 1 is tribe. The tab count comes
     * from this array, while the page count comes from fragments.
     */
    private String[] titles = new String[]{"聊天", "部落"};
    private RelativeLayout unLoginLayout;
    private TextView loginText;
    private GroupController groupAdapter;//组件处理工具类

    private BroadcastReceiver loginReceiver;
    private FrameLayout frameLayout;


    /**
     * Filled in initView. The login receiver assumes index 0 holds the ConversationListFragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ConversationListFragment conversationFragment;
    /**
     * Kept so the login receiver can apply the same URI again after a login.
     */
    private Uri conversationUri;

    @Override
    public int bindLayout() {
        return R.layout.activity_contact;
    }


    @Override
    public void loadData() {
        // When logged in, fetches groups and hides the overlay; otherwise it only shows the
        // overlay.
        if (spUtil.isLogin()) {
            lazyLoad();
            unLoginLayout.setVisibility(View.GONE);
        } else {
            unLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View view) {

        groupAdapter = new GroupController(getActivity());

        unLoginLayout = view.findViewById(R.id.unLogin);
        loginText = view.findViewById(R.id.tv_login);
        frameLayout = view.findViewById(R.id.frame);
        viewPager = view.findViewById(R.id.viewpager);

        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });

        // The same check as in loadData, so the overlay is already right before loadData runs.
        if (spUtil.isLogin()) {
            unLoginLayout.setVisibility(View.GONE);
        } else {
            unLoginLayout.setVisibility(View.VISIBLE);
        }

        conversationFragment = new ConversationListFragment();

        conversationUri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false").build();

        conversationFragment.setUri(conversationUri);
        fragments.add(conversationFragment);
        // Adding order sets the page positions, so the conversation list stays at index 0.
        fragments.add(new TribeFragment());

        // Needs fragments filled first, because the pager adapter reads its count and items from
        // that list.
        setupTabs();


        //设置登录广播接收
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOGIN);
        // Goes through LocalBroadcastManager, so only broadcasts sent through the same manager
        // within the app reach it. The receiver is kept in a field so onDestroy can unregister it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (spUtil.isLogin()) {
                    lazyLoad();


                    if (fragments.get(0) instanceof ConversationListFragment) {
                        // After one second (1000 ms), sets the URI on the conversation list again
                        // and calls onRestoreUI.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                ((ConversationListFragment) fragments.get(0)).setUri(conversationUri);
                                ((ConversationListFragment) fragments.get(0)).onRestoreUI();
                            }
                        }, 1000);
                    }


                    unLoginLayout.setVisibility(View.GONE);
                } else {
                    unLoginLayout.setVisibility(View.VISIBLE);
                }
            }
        }, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //初始化聊天界面
    private void lazyLoad() {
        // Only a non-empty result is passed on, so an empty group list leaves GroupController as
        // it was.
        GroupManager.getInstance(getActivity()).fetchGroups(new GroupManager.ResultCallback<List<GroupsFriendBean>>() {
            @Override
            public void onResult(List<GroupsFriendBean> groups) {
                if (groups.size() > 0) {
                    updateGroups(groups);
                }
            }
        });
    }


    /**
     * 更新组
     */
    private void updateGroups(List<GroupsFriendBean> groups) {
        groupAdapter.loadGroups(groups);
    }

    /**
     * Runs on the main thread (ThreadMode.MAIN). RC_MESSAGE_COME requires event.value to be a Rong
     * Message. Any index other than the three listed is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexedValue event) {
        switch (event.index) {
            case EVENT_GROUP_ADD:
            case CREATE_GROUPS:
                break;
            case RC_MESSAGE_COME:
                Message message = ((Message) event.value);
                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    // Only group conversations are synced, keyed by the message's target id.
                    GroupManager.getInstance(getActivity()).syncGroup(message.getTargetId());
                }
                break;
        }
    }

    private void setupTabs() {

        // A limit of 3 is above the two pages, so both pages stay alive once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ContactPagerAdapter(getChildFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not fragments, so the two must stay the same
                // length.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // Adds 8 dp of horizontal padding, converted to pixels.
                simplePagerTitleView.setPadding((int) DensityUtil.dpToPx((float) 8), 0, (int) DensityUtil.dpToPx((float) 8), 0);
                // getDimension already returns pixels, hence the COMPLEX_UNIT_PX unit.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_15));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef7));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final per title, so each tab selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 50 dp line, 3 dp high with 3 dp rounded ends,
                // whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef7));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator following the pager's scroll and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginReceiver);

    }


    /**
     * Serves the prebuilt fragments rather than creating new ones. FragmentPagerAdapter calls
     * getItem only when the FragmentManager has no fragment for that position yet.
     */
    class ContactPagerAdapter extends FragmentPagerAdapter {

        public ContactPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
