/*
 * Shows a two-tab record screen: a fixed indicator over a swipeable pager, where each tab holds a
 * CardHdFragment told which entry it is through "name" and "type" arguments. initView must run
 * first, because it sets up the inflater and tab colors that RecordTabAdapter relies on before the
 * adapter is attached. The back image closes the screen.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.yearcard.CardHdFragment;


public class YCardRecordActivity extends BaseActivity implements IndicatorViewPager.OnIndicatorPageChangeListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.mViewpager)
    SViewPager mViewpager;
    private IndicatorViewPager indicatorPresenter;
    /**
     * Read from resources in initView and passed to the transition listener as the unselected-tab
     * text color.
     */
    int normalColor;
    int selectedColor;
    private OnTransitionTextListener transitionListener;
    /**
     * Created in initView before the adapter is set; getViewForTab uses it to inflate each tab, so
     * it must not be null by then.
     */
    private LayoutInflater inflater;
    /**
     * titles and types must stay the same length and order: getCount uses only titles.length, and
     * getFragmentForPage reads both arrays at the same position.
     */
    private String[] titles = new String[]{ "节日", "周末"};
    private String[] types = new String[]{ "1", "2"};

    @Override
    public int bindLayout() {
        return R.layout.activity_ycardinfo;
    }

    @Override
    public void initView() {


        inflater = LayoutInflater.from(this);
        normalColor = getResources().getColor(R.color.white);
        selectedColor = getResources().getColor(R.color.color_1b9ef7);

        // Both sizes are 14, so switching tabs changes only the text color, not the text size.
        transitionListener = new OnTransitionTextListener(14, 14, selectedColor, normalColor);
        indicator.setOnTransitionListener(transitionListener);

        // A limit of 4 is larger than the two pages here, so once both pages are created neither
        // is dropped while the other is shown.
        mViewpager.setOffscreenPageLimit(4);
        indicatorPresenter = new IndicatorViewPager(indicator, mViewpager);
        // Attaching the adapter makes the indicator ask for tab views and pages, which is why
        // inflater and colors are assigned above this line.
        indicatorPresenter.setAdapter(new RecordTabAdapter(getSupportFragmentManager()));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
    }

    class RecordTabAdapter extends IndicatorViewPager.IndicatorFragmentAdapter {


        public RecordTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // The indicator may pass back a previously built tab; a new TextView is inflated only
            // when there is none to reuse.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = (TextView) inflater.inflate(R.layout.tab_top1, container, false);
            }
            textView.setText(titles[position]);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A fresh fragment is built per request; its arguments travel in a Bundle, so the
            // fragment reads them from getArguments. For example, position 1 gives name "周末" and
            // type "2".
            CardHdFragment fragment = new CardHdFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", titles[position]);
            bundle.putString("type",types[position]);
            fragment.setArguments(bundle);
            return fragment;
        }


    }

    @Override
    @OnClick(R.id.img_back)
    public void onClick(View v) {
        finish();
    }


}
