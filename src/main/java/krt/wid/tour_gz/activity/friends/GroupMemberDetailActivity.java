/*
 * Shows one group member in tabs hosted in the title bar. initView always adds the "资料" detail
 * tab, then asks GroupManager for the current user's type in the group. The callback decides
 * whether "年卡" and "设置" tabs are added. Only after that callback are the pager and indicator built
 * by setupTabs and the member detail fetched by loadMemberDetail. The fetched bean is pushed into
 * the detail fragment, and into the setting fragment only when its tab exists.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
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
import krt.wid.tour_gz.bean.friends.GroupMemberDetailBean;
import krt.wid.tour_gz.fragment.WebFragment;
import krt.wid.tour_gz.fragment.friends.GroupMemberDetailFragment;
import krt.wid.tour_gz.fragment.friends.GroupMemberSettingFragment;
import krt.wid.util.MTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.DensityUtil;
import unnamed.GroupManager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import unnamed.ServerConfig;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 功能：群成员详情页
 */
public class GroupMemberDetailActivity extends BaseActivity {
	@BindView(R.id.title)
	MTitle title;
	@BindView(R.id.viewpager)
	ViewPager viewpager;

	private List<String> tabTitles = new ArrayList<>();
	private List<Fragment> tabFragments = new ArrayList<>();

	private GroupMemberDetailFragment detailFragment;
	private GroupMemberSettingFragment settingFragment;
	private WebFragment webFragment;

	/**
	 * Set only in the callback when the setting tab is added; loadMemberDetail reads it to decide
	 * whether the setting fragment gets data.
	 */
	private boolean showSettingTab = false;

	private String groupId;
	/**
	 * Member number from the intent. It is compared as an Integer with the logged-in user's number
	 * to tell whether the page shows the viewer themself.
	 */
	private String krtNo = "";
	private GroupManager presenter;

	@Override
	public void initView() {
		groupId = getIntent().getStringExtra("groupId");
		krtNo = getIntent().getStringExtra("krtNo");
		presenter = new GroupManager(this);
		detailFragment = new GroupMemberDetailFragment(); //资料--fragment
		settingFragment = new GroupMemberSettingFragment();//设置--fragment
		webFragment = new WebFragment();//年卡-fragment

		tabTitles.add("资料");
		// The detail tab is added before the async query, so the tab list is never empty when the
		// callback runs.
		tabFragments.add(detailFragment.setGroupId(groupId).setKrtNo(krtNo));

		//查询当前用户在群内的类型
		presenter.queryUserType(groupId, spUtil.getUserInfo().getUserVo().getKrtNo() + "", new GroupManager.ResultCallback<Integer>() {
			@Override
			public void onResult(Integer userType) {
				// Types 1, 2 and 3 get the annual card tab for any member. Other types see it only
				// on their own page.
				if (userType != 1 && userType != 2 && userType != 3) {
					//查看自己在这个群的年卡状态
					if (spUtil.getUserInfo().getUserVo().getKrtNo() == Integer.valueOf(krtNo)) {
						tabTitles.add("年卡");
						tabFragments.add(webFragment.setUserId(krtNo).setUrl(ServerConfig.sessionToken).showTitle(false));
					}
				} else {
					//显示年卡fragment
					tabTitles.add("年卡");
					tabFragments.add(webFragment.setUserId(krtNo).setUrl(ServerConfig.sessionToken).showTitle(false));

					//显示设置tab
					if (spUtil.getUserInfo().getUserVo().getKrtNo() != Integer.valueOf(krtNo)) {
						showSettingTab = true;
						tabTitles.add("设置");
						tabFragments.add(settingFragment.setGroupId(groupId).setMemberInfo(krtNo, userType));
					}
				}

				if (!tabTitles.isEmpty()) {
					setupTabs();
					loadMemberDetail();
				}
			}
		});
	}

	@Override public void loadData() {

	}

	@Override protected void onClick(View view) {

	}

	@Override public int bindLayout() {
		return R.layout.activity_groupmemberdetail;
	}

	private void setupTabs() {
		MagicIndicator tabLayout = new MagicIndicator(this);

		// Setting the limit to the tab count keeps every fragment alive while swiping; for
		// example, three tabs give a limit of 3.
		viewpager.setOffscreenPageLimit(tabTitles.size());
		//数据适配-fragment
		viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return tabTitles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, int position) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setText(tabTitles.get(position));
				colorTransitionPagerTitleView.setPadding((int)DensityUtil.dpToPx(8.0F), 0, (int)DensityUtil.dpToPx(8.0F), 0);
				colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_14));
				colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
				colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_101010));
				colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_101010));
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each title jumps the pager to its own index, and ViewPagerHelper keeps
						// the indicator in step when swiping.
						viewpager.setCurrentItem(position);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
				indicator.setLineWidth(UIUtil.dip2px(context, 35.0D));
				indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
				indicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef7));
				return indicator;
			}
		});
		tabLayout.setNavigator(commonNavigator);
		ViewPagerHelper.bind(tabLayout, viewpager);
		// The indicator replaces the title's center view, so the tabs appear in the title bar
		// instead of a separate strip.
		title.setCustomCenterView(tabLayout);
	}

	/**
	 * Serves the fragments in the order they were added to tabFragments, matching the titles list
	 * index for index.
	 */
	class TabPagerAdapter extends FragmentPagerAdapter {
		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return tabFragments.get(position);
		}

		@Override
		public int getCount() {
			return tabFragments.size();
		}
	}

	private void loadMemberDetail() {
		GroupManager.getInstance(this)
						.fetchGroupMemberDetail(krtNo, groupId, new GroupManager.ResultCallback<GroupMemberDetailBean>() {
							@Override
							public void onResult(GroupMemberDetailBean bean) {
								// The detail fragment always receives the bean. The setting
								// fragment gets it only if it was added as a tab.
								detailFragment.setMemberDetail(bean);
								if (showSettingTab) {
									settingFragment.setMemberDetail(bean);
								}
							}
						});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are always forwarded to the setting fragment, whether or not its tab was added.
		settingFragment.onActivityResult(requestCode, resultCode, data);
	}
}
