/*
 * Shows a group's info in a tabbed pager: a detail tab always, plus a settings tab unless the
 * current user's type in the group is 99. initView asks GroupManager for the user's type
 * asynchronously. Only in that callback are the tabs, the pager and the title indicator built and
 * the detail first fetched, so until then the pager has no adapter. loadGroupDetail passes each
 * fetched detail to the detail fragment, and for roles 1 to 3 also to the settings fragment. A
 * local action.changegroupdetail broadcast triggers a refetch.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friends.GroupDetailBean;
import krt.wid.tour_gz.fragment.friends.GroupDataDetailFragment;
import krt.wid.tour_gz.fragment.friends.GroupDataSettingFragment;
import krt.wid.util.MTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.DensityUtil;
import unnamed.GroupManager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GroupDataActivity extends BaseActivity {
  @BindView(R.id.title) MTitle title;
  @BindView(R.id.viewpager) ViewPager viewpager;
  /**
   * titles and fragments run in parallel: index i in each belongs to the same tab.
   */
  private List<String> titles = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();
  private GroupDataDetailFragment detailFragment;
  private GroupDataSettingFragment settingFragment;
  private GroupManager groupApi;
  private String groupId;

  @Override
  public int bindLayout() {
    return R.layout.activity_groupmemberdetail;
  }

  @Override
  protected void onClick(View v) {

  }

  @Override
  public void loadData() {

  }

  @Override
  public void initView() {
    groupApi = new GroupManager(this);
    groupId = getIntent().getStringExtra("groupId");
    titles.add("资料");
    detailFragment = new GroupDataDetailFragment();
    detailFragment.setGroupId(getIntent().getStringExtra("groupId"));

    fragments.add(detailFragment);

    // The user id is the current user's krtNo from the stored user info, turned into a string.
    groupApi.queryUserType(groupId, "" + spUtil.getUserInfo().getUserVo().getKrtNo(), new GroupManager.ResultCallback<Integer>() {
      @Override
      public void onResult(Integer userType) {
        detailFragment.setUserType(userType);
        // user type 99 gets no settings tab
        if(99 != userType) {
          // role is set only here and stays -1 when the type is 99. That keeps loadGroupDetail
          // from reaching settingFragment, which is then never created.
          role = userType;

          titles.add("设置");
          settingFragment = new GroupDataSettingFragment();
          settingFragment.setGroupId(groupId);
          settingFragment.setUserType(role);
          fragments.add(settingFragment);
        }

        // The pager is built only after the tab list is final, so both adapters see the complete
        // titles and fragments.
        setupPager();
        loadGroupDetail();
      }
    });

    registerGroupReceiver();
  }

  private void setupPager() {
    MagicIndicator indicator = new MagicIndicator(this);
    // The limit equals the tab count, so every tab's fragment stays attached while switching tabs.
    viewpager.setOffscreenPageLimit(fragments.size());
    viewpager.setAdapter(new GroupPagerAdapter(getSupportFragmentManager()));
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(titles.get(index));

        simplePagerTitleView.setPadding((int) DensityUtil.dpToPx(8.0F), 0, (int) DensityUtil.dpToPx(8.0F), 0);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_14));
        simplePagerTitleView.setGravity(Gravity.CENTER);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_101010));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping a title switches the page; ViewPagerHelper.bind below moves the indicator as
            // pages scroll.
            viewpager.setCurrentItem(index);
          }
        });

        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Draws the line at the fixed 35dp width set below, whatever the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 35.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef7));
        return indicator;
      }
    });
    indicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(indicator, viewpager);
    // The indicator replaces the title bar's center content, so the tabs appear in the title bar.
    title.setCustomCenterView(indicator);
  }


  /**
   * The user's type in the group; it stays -1 until the type query returns a value other than 99.
   */
  private int role = -1;

  public void loadGroupDetail() {
    GroupManager.getInstance(this).fetchGroupDetail(groupId, new GroupManager.ResultCallback<GroupDetailBean>() {
      @Override
      public void onResult(GroupDetailBean groupDetail) {
        detailFragment.showGroupDetail(groupDetail);
        // Only roles 1, 2 and 3 pass the detail to the settings tab.
        if (role == 1 || role == 2 || role == 3) {
           settingFragment.setGroupDetail(groupDetail);
        }

      }
    });
  }

  /**
   * Serves fragments from the shared list, in the same count and order as titles.
   */
  class GroupPagerAdapter extends FragmentPagerAdapter {


    public GroupPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }
  }

  private BroadcastReceiver groupReceiver;

  /**
   * Any local broadcast with action.changegroupdetail reloads the group detail through
   * loadGroupDetail.
   */
  private void registerGroupReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("action.changegroupdetail");
    groupReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        loadGroupDetail();
      }
    };
    LocalBroadcastManager.getInstance(this).registerReceiver(groupReceiver, filter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters the receiver added in initView, so broadcasts stop triggering refetches once the
    // activity is destroyed.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(groupReceiver);
  }
}
