/*
 * Shows discovery content as swipeable pages, one per region. initView reads the region code and
 * optional typeInfo from the intent. loadData fetches all regions with an empty code and puts an
 * "全部" entry with empty code in front. setupTabs then builds one DiscoverFragment per region and a
 * title strip bound to the pager, and opens the page whose code matches the one passed in.
 * sections and fragments are kept in the same order, so a tab position, a page index and a region
 * all share one index.
 */
package krt.wid.tour_gz.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.AppMapData;
import krt.wid.tour_gz.fragment.DiscoverFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import unnamed.FragmentListAdapter;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 按地域分页展示发现内容
 */
public class DiscoverActivity extends BaseActivity
{

	@BindView(R.id.magicIndicator)
	MagicIndicator mIndicator;
	@BindView(R.id.viewPager)
	ViewPager mViewpager;

	/**
	 * Filled in setupTabs in the same order as sections, so fragment i belongs to region i.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private List<AppMapData.ListsectionBean> sections = new ArrayList<>();
	/**
	 * The region to open first. It may be null when the extra is absent; then indexOfCode finds no
	 * match and the first page is used.
	 */
	private String code = "";
	private String typeInfo = "";

	@Override public int bindLayout()
	{
		return R.layout.activity_discover;
	}

	@Override protected void onClick(View v)
	{

	}


	@Override public void initView()
	{
		code = getIntent().getStringExtra("code");// 获取传入的地域code
		// typeInfo falls back to "" so every fragment gets a non-null type.
		typeInfo = getIntent().getStringExtra("typeInfo") == null ? "" : getIntent().getStringExtra("typeInfo");
	}

	@Override public void loadData()
	{
		// 地域联动api  参数传 code 传空
		OkGo.<Result<AppMapData>>post(ServerConfig.apiUrl("queryAppMapData"))
				.params("code", "")
				.execute(new MCallBack<Result<AppMapData>>(this)
				{
					@Override public void onSuccess(Response<Result<AppMapData>> response)
					{
						Result entity = response.body();
						if (entity.isSuccess())
						{
							//加载成功  获取到地域的名字和排序编号  随后进行适配  添加到对应的fragment当中
							sections = ((AppMapData) entity.data).getListsection();
							// Inserted at index 0, so the combined "全部" tab is first and is the
							// fallback page when no code matches.
							AppMapData.ListsectionBean bean = new AppMapData.ListsectionBean();
							bean.setCode("");
							bean.setName("全部");
							bean.setSortNo("0");
							sections.add(0, bean);
							setupTabs();
						}
						else
						{
							ToastUtil.showToast(DiscoverActivity.this, entity.msg);
						}
					}
				});
	}

	private void setupTabs()
	{
		// With no sections, no adapter or navigator is set and the pager stays empty.
		if (sections == null || sections.isEmpty()) return;
		for (AppMapData.ListsectionBean entity : sections)
		{
			//使用DiscoverFragment展示各地域信息
			fragments.add(DiscoverFragment.newInstance(entity.getCode(), typeInfo));
		}

		mViewpager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
		CommonNavigator commonNavigator = new CommonNavigator(this);
		CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter()
		{
			@Override public int getCount()
			{
				// Equals the fragment count because both come from the same list.
				return sections.size();
			}

			@Override public IPagerTitleView getTitleView(Context context, final int position)
			{
				final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
				// load custom layout  加载自定义布局 ， 适配地域名称
				View customLayout = LayoutInflater.from(context).inflate(R.layout.item_areatext, null);
				final TextView titleText = (TextView) customLayout.findViewById(R.id.title);
				titleText.setText(sections.get(position).getName());

				commonPagerTitleView.setContentView(customLayout);
				commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener()
				{
					@Override
					public void onSelected(int index, int totalCount)
					{
					}

					@Override
					public void onDeselected(int index, int totalCount)
					{
					}

					@Override
					public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight)
					{
						// The leaving title shrinks linearly from 1.1x at leavePercent 0 to 0.85x
						// at 1. At 0.5 it is 1.1 − 0.125 = 0.975. It also turns normal weight and
						// lighter grey.
						titleText.setScaleX(-0.25f * leavePercent + 1.1f);
						titleText.setScaleY(-0.25f * leavePercent + 1.1f);
						titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						titleText.setTextColor(ContextCompat.getColor(DiscoverActivity.this, R.color.color666));
					}

					@Override
					public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight)
					{
						// The entering title grows from 0.85x at enterPercent 0 to 1.1x at 1.
						titleText.setScaleX(0.25f * enterPercent + 0.85f);
						titleText.setScaleY(0.25f * enterPercent + 0.85f);
						titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						titleText.setTextColor(ContextCompat.getColor(DiscoverActivity.this, R.color.color333));
					}
				});
				commonPagerTitleView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Uses the final position captured for this title, so tapping a title
						// jumps to its own page.
						mViewpager.setCurrentItem(position);
					}
				});
				return commonPagerTitleView;
			}

			@Override public IPagerIndicator getIndicator(Context context)
			{
				// Returning null draws no underline indicator; selection shows only through title
				// scale, weight and colour.
				return null;
			}
		};
		commonNavigator.setAdapter(navigatorAdapter);
		mIndicator.setNavigator(commonNavigator);
		// Keeps the indicator's scroll and selection in step with pager swipes.
		ViewPagerHelper.bind(mIndicator, mViewpager);
		//显示传入code对应的区域
		mViewpager.setCurrentItem(indexOfCode(code));
		// Also tells the indicator the same start index directly, so its titles reflect the chosen
		// page and not page 0.
		mIndicator.onPageSelected(indexOfCode(code));
	}

	/**
	 * Linear search that returns the first section whose code equals the given one, or 0 when
	 * nothing matches. With sections [全部 "", A "x"], code "x" gives 1 and code "y" gives 0.
	 */
	private int indexOfCode(String code)
	{
		if (sections == null || sections.isEmpty()) return 0;
		for (int i = 0; i < sections.size(); i++)
		{
			if (sections.get(i).getCode().equals(code))
			{
				return i;
			}
		}
		return 0;
	}

}
