/*
 * Shows a seven-tab screen: a fixed indicator with a colored scroll bar over a ViewPager, where
 * each tab shows a CardRollFragment named after its title. initView styles the indicator, then
 * connects it to the pager through an IndicatorViewPager whose RollTabAdapter builds the tab
 * labels and pages from titles. The two text buttons share one click handler: back closes the
 * screen, and the right button shows a toast.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.yearcard.YCardRollAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YCardRoll;
import krt.wid.tour_gz.fragment.yearcard.CardRollFragment;

import unnamed.ToastUtil;

public class YCardRollActivity extends BaseActivity {


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mIndtitle)
    FixedIndicatorView indicator;
    private IndicatorViewPager indicatorPresenter;
    private RollTabAdapter tabAdapter;
    private LayoutInflater inflater;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private YCardRollAdapter rollAdapter;
    private List<YCardRoll> rolls = new ArrayList<>();
    private String[] filterNames = new String[]{"烤鸡腿", "石板牛肉", "烤鸡腿", "烤鸡腿", "石板牛肉", "石板牛肉", "烤鸡腿"};
    /**
     * The tab count and labels come from this array alone; "教育" appears twice, giving two tabs
     * with the same label but separate fragments.
     */
    private String[] titles = new String[]{"节目", "周末", "生活", "教育", "娱乐", "旅游", "教育"};
    private List<String> names = new ArrayList<>();

    @Override
    public void initView() {


        inflater = LayoutInflater.from(this);

        /**
         * 设置滚动条与文字颜色变化
         */
        int selectColor = getResources().getColor(R.color.color_1b9ef6);
        int unSelectColor = getResources().getColor(R.color.color_black);
        // The selected tab text is 19.2 and unselected text is 16, so the label grows and changes
        // color as it becomes current.
        indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(selectColor, unSelectColor)
                .setSize(19.2f, 16));
        // Draws a bar under the current tab in the same color as the selected text.
        indicator.setScrollBar(new ColorBar(getApplicationContext(), ContextCompat.getColor(this, R.color.color_1b9ef6), 5));

        // Keeps two pages on each side of the current one attached; with seven tabs, pages farther
        // away may be removed and rebuilt when the user swipes back to them.
        mViewPager.setOffscreenPageLimit(2);

        indicatorPresenter = new IndicatorViewPager(indicator, mViewPager);
        // Setting the adapter here makes the indicator request tab views right away, so inflater
        // must already be assigned above.
        indicatorPresenter.setAdapter(new RollTabAdapter(getSupportFragmentManager()));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ycardroll;
    }


    /**
     * Both buttons are routed to this one method, and the view id decides the action.
     */
    @OnClick({R.id.tv_back, R.id.tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // The right button only shows this toast text and does not open any other screen.
                ToastUtil.showToast(this, "兑换记录");
                break;
        }
    }

    @Override
    public void loadData() {

    }

    class RollTabAdapter extends IndicatorViewPager.IndicatorFragmentAdapter {

        public RollTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused when the indicator supplies one; otherwise tab_top is
            // inflated.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = (TextView) inflater.inflate(R.layout.tab_top, container, false);
            }
            textView.setText(titles[position]);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Only the tab title is passed as "name"; unlike the record screen, no "type" argument
            // is set.
            CardRollFragment fragment = new CardRollFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", titles[position]);
            fragment.setArguments(bundle);
            return fragment;
        }


    }
}
