/*
 * Loads area sections from the server and shows one AreaFragment per section in a ViewPager, with
 * a MagicIndicator tab strip and a header image that follows the selected tab. initView sizes the
 * toolbar, reads the "code" extra and listens for page changes. loadData requests the sections
 * and, once they arrive, setupTabs builds the fragments and tab titles and selects the tab whose
 * section code matches the extra. The sections list is shared by the page listener, the navigator
 * adapter and findTabIndex, and it stays null until the first successful response.
 */
package krt.wid.tour_gz.activity;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.AppMapData;
import krt.wid.tour_gz.fragment.AreaFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.jaeger.library.StatusBarUtil;
import unnamed.FragmentListAdapter;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.CommonUtils;
import unnamed.ScreenUtil;
import unnamed.ToastUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AreaActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img)
    ImageView mImg;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.indicator_layout)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;

    /**
     * Null until loadData succeeds. Its order defines both the fragment order and the tab order,
     * so a page position is also an index into this list.
     */
    private List<AppMapData.ListsectionBean> sections;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the "code" intent extra and used only to pick the starting tab in setupTabs.
     */
    private String code;

    @Override
    public void initView() {
        // From KitKat on, the status bar is made translucent over the content in setStatusBar. The
        // toolbar is therefore made 35 dp tall plus the status bar height, so its content sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
            layoutParams.height = ScreenUtil.dpToPx(this, 35.0F) + ScreenUtil.getStatusBarHeight(this);
            mToolbar.setLayoutParams(layoutParams);
        }
        code = getIntent().getStringExtra("code");
        // ViewPager keeps four pages on each side of the current one created, so moving between
        // nearby tabs does not recreate their fragments.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change can be reported before the sections arrive, so a null list is
                // skipped. Otherwise the header image switches to the selected section's image.
                if (sections != null) {
                    ImageLoadUtil.loadImageWithPlaceholder(AreaActivity.this, sections.get(position).getImg(), R.drawable.default_load, mImg);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_area;
    }

    @Override
    public void loadData() {
        // The request sends an empty "code" parameter; the intent's code does not filter the
        // request and only chooses the starting tab.
        OkGo.<Result<AppMapData>>post(ServerConfig.apiUrl("queryAppMapData"))
                .params("code", "")
                .execute(new MCallBack<Result<AppMapData>>(this) {
                    @Override
                    public void onSuccess(Response<Result<AppMapData>> response) {
                        Result<AppMapData> result = response.body();
                        if (result.isSuccess()) {
                            // An empty or missing list leaves the pager without an adapter, and no
                            // tabs are created.
                            sections = result.data.getListsection();
                            // Tabs and the header image are set up only when there is at least one section.
                            if (sections == null || sections.isEmpty()) {
                                return;
                            }
                            // Shows the first section's image right away; setupTabs then loads the
                            // image of whichever tab it selects.
                            ImageLoadUtil.loadImageWithPlaceholder(AreaActivity.this, sections.get(0).getImg(), R.drawable.default_load, mImg);
                            setupTabs();

                        } else {
                            // On an unsuccessful result, the server's message is shown as a toast
                            // and no tabs are built.
                            ToastUtil.showToast(AreaActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    @OnClick(R.id.back)
    public void onClick(View v) {
        finish();
    }

    /**
     * Runs after sections is known to be non-empty. It adds one fragment per section in list
     * order, which keeps the pager positions, the tab indexes and the sections indexes lined up.
     */
    private void setupTabs() {
        for (AppMapData.ListsectionBean sectionBean : sections) {
            fragments.add(AreaFragment.newInstance(sectionBean.getCode()));
        }
        mViewpager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                       @Override
                                       public int getCount() {
                                           // Must equal the number of fragments given to the
                                           // pager, which holds because both come from the same
                                           // sections list.
                                           return sections.size();
                                       }

                                       @Override
                                       public IPagerIndicator getIndicator(Context context) {
                                           LinePagerIndicator indicator = new LinePagerIndicator(context);
                                           indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                                           indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                                           indicator.setLineWidth(UIUtil.dip2px(context, 30.0));
                                           indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                                           indicator.setStartInterpolator(new AccelerateInterpolator());
                                           indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                                           indicator.setColors(ContextCompat.getColor(context, R.color.color_1b9ef6));
                                           return indicator;
                                       }

                                       @Override
                                       public IPagerTitleView getTitleView(Context context, final int index) {
                                           SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                                           simplePagerTitleView.setText(sections.get(index).getName());
                                           simplePagerTitleView.setPadding(CommonUtils.convertDpToPx(AreaActivity.this, 15), 0, CommonUtils.convertDpToPx(AreaActivity.this, 15), 0);
                                           simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_14));
                                           simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white));
                                           simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_1b9ef6));
                                           simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // Tapping a title moves the pager;
                                                   // ViewPagerHelper.bind below carries pager scrolls
                                                   // and selections back to the indicator.
                                                   mViewpager.setCurrentItem(index);

                                               }
                                           });
                                           return simplePagerTitleView;
                                       }
                                   }

        );
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
        // The pager and the indicator are both moved to the matched tab, and that tab's image
        // replaces the first section's image loaded in loadData.
        mViewpager.setCurrentItem(findTabIndex(code));
        mIndicator.onPageSelected(findTabIndex(code));
        ImageLoadUtil.loadImageWithPlaceholder(AreaActivity.this, sections.get(findTabIndex(code)).getImg(), R.drawable.default_load, mImg);
    }

    /**
     * A linear search for the first section whose code equals the argument, returning 0 when none
     * matches. For example, with sections coded "A", "B", "C", the code "B" gives 1, while "D" or
     * a null code gives 0.
     */
    private int findTabIndex(String code) {
        if (null == sections && sections.isEmpty())
            return 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getCode().equals(code)) {
                return i;
            }
        }
        return 0;
    }
}
