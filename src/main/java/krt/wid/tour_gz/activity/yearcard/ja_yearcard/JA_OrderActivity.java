/*
 * Shows the user's card orders in four tabbed lists, one list per tab title. initView creates the
 * four page fragments, or takes back the ones the fragment manager restored. loadData posts the
 * token to ticket/userCardList, gives each of the four returned lists to its fragment, and only
 * then builds the pager and the tab strip. An event with index 15 fetches the same data again. The
 * fragments list is shared by the pager adapter, both network callbacks and the event handler, and
 * its order must match tabTitles.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

import android.content.Context;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.JA_OrderListBean;
import krt.wid.tour_gz.fragment.yearcard.ja_yearcard.JA_OrderFragment;
import krt.wid.tour_gz.manager.TitleManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.IndexedValue;
import unnamed.ScreenUtil;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import android.support.annotation.NonNull;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.greenrobot.eventbus.Subscribe;

public class JA_OrderActivity extends BaseActivity {
	@BindView(R.id.indicator)
	MagicIndicator indicator;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	/**
	 * Stays null until setupPager first runs, so the event handler uses it to tell whether the
	 * pager has been built.
	 */
	OrderPagerAdapter adapter;

	/**
	 * Index i is the page for tab i. It must hold four entries before any callback calls get(0) to
	 * get(3), which initView ensures.
	 */
	List<JA_OrderFragment> fragments = new ArrayList<>();
	/**
	 * The length, four, sets the page count, the off-screen limit and the share of screen width
	 * given to each title.
	 */
	private String[] tabTitles = {"全部", "待付款", "待绑定", "已绑定"};

	@Override
	public void initView() {
		new TitleManager(this).addText("惠民卡");
		// Loops four times, once per entry in tabTitles.
		for (int i = 0; i < 4; i++) {
			// FragmentPagerAdapter tags each page it adds with this "android:switcher:<pager
			// id>:<position>" pattern. After the activity is recreated, reusing those restored
			// fragments keeps the list pointing at the pages actually on screen, so data is not
			// handed to new fragments that are never shown.
			Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
			fragments.add(restored instanceof JA_OrderFragment ? (JA_OrderFragment) restored : new JA_OrderFragment());
		}
	}

	@Override
	public void loadData() {
		// Runs once the view is set up, and needs the token from spUtil; MCallBack is given this
		// activity.
		OkGo.<Result<JA_OrderListBean>>post(ServerConfig.apiUrl("ticket/userCardList")).params("token", spUtil.getToken()).execute(new MCallBack<Result<JA_OrderListBean>>(this) {
			@Override
			public void onSuccess(Response<Result<JA_OrderListBean>> response) {
				Result<JA_OrderListBean> r = response.body();
				if (r.isSuccess()) {
					// setOrders returns the fragment, which lets refreshAdapter be chained.
					// getList, getList2, getList3 and getList4 go to tabs 0 to 3 in that order.
					fragments.get(0).setOrders(r.data.getList()).refreshAdapter();
					fragments.get(1).setOrders(r.data.getList2()).refreshAdapter();
					fragments.get(2).setOrders(r.data.getList3()).refreshAdapter();
					fragments.get(3).setOrders(r.data.getList4()).refreshAdapter();
					// The pager is built only after a successful response; after a failure the
					// toast is shown and adapter stays null.
					setupPager();
				} else ToastUtil.showToast(JA_OrderActivity.this, r.msg);
			}
		});
	}

	private void setupPager(){
		// A limit of four keeps every page alive, so each fragment keeps its view and later
		// refreshAdapter calls update what is visible.
		viewpager.setOffscreenPageLimit(tabTitles.length);
		viewpager.setAdapter(adapter = new OrderPagerAdapter(getSupportFragmentManager()));

		CommonNavigator navigator = new CommonNavigator(this);
		navigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return tabTitles.length;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int position) {
				SimplePagerTitleView view = new ColorTransitionPagerTitleView(context);
				view.setText(tabTitles[position]);
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_16));
				// Splits the screen evenly; a 1080 px wide screen gives each of the four titles
				// 270 px.
				view.setWidth(ScreenUtil.getScreenWidth(JA_OrderActivity.this) / tabTitles.length);
				view.setGravity(Gravity.CENTER);
				view.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
				view.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// position is final so this listener jumps to the tab it was built for.
						viewpager.setCurrentItem(position);
					}
				});
				return view;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// MODE_EXACTLY draws the line at the fixed 45 dp width set below rather than the
				// width of the title.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
				indicator.setLineWidth(UIUtil.dip2px(context, 45.0));
				indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				indicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
				return indicator;
			}
		});
		this.indicator.setNavigator(navigator);
		ViewPagerHelper.bind(this.indicator, this.viewpager);
		// The "position" extra, 0 when absent, chooses the starting tab; the indicator and the
		// pager are both set so the strip and the page agree from the start.
		this.indicator.onPageSelected(getIntent().getIntExtra("position",0));
		this.viewpager.setCurrentItem(getIntent().getIntExtra("position",0));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(IndexedValue indexedValue){
		// Only index 15 triggers a reload; every other index is ignored.
		if (indexedValue.index==15){
			OkGo.<Result<JA_OrderListBean>>post(ServerConfig.apiUrl("ticket/userCardList")).params("token", spUtil.getToken()).execute(new MCallBack<Result<JA_OrderListBean>>(this) {
				@Override
				public void onSuccess(Response<Result<JA_OrderListBean>> response) {
					Result<JA_OrderListBean> r = response.body();
					if (r.isSuccess()) {
						// No refreshAdapter call here; when the pager already exists,
						// notifyDataSetChanged reaches getItemPosition, which refreshes each page.
						fragments.get(0).setOrders(r.data.getList());
						fragments.get(1).setOrders(r.data.getList2());
						fragments.get(2).setOrders(r.data.getList3());
						fragments.get(3).setOrders(r.data.getList4());
						// adapter is null when the first load failed or has not returned yet, so
						// the pager is built now instead of being notified.
						if (adapter == null) setupPager();
						else adapter.notifyDataSetChanged();
					} else ToastUtil.showToast(JA_OrderActivity.this, r.msg);
				}
			});
		}
	}

	@Override
	protected void onClick(View v) {

	}

	/**
	 * Serves the shared fragments by index instead of creating new ones, so data set on the list
	 * reaches the pages that are shown.
	 */
	class OrderPagerAdapter extends FragmentPagerAdapter {

		public OrderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			return fragments.get(i);
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			// Called for each page during notifyDataSetChanged; this side effect redraws the page
			// with its new orders.
			if (object instanceof JA_OrderFragment)
				((JA_OrderFragment) object).refreshAdapter();
			// Returning the default POSITION_UNCHANGED keeps the existing page fragments instead
			// of recreating them.
			return super.getItemPosition(object);
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_ja_order;
	}
}
