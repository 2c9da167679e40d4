/*
 * Stand-in for IndicatorViewPager of ViewPagerIndicator (com.shizhefei.view.indicator), which no
 * registry here serves. Joins a FixedIndicatorView to a ViewPager: the adapter gives the tab views
 * and the page fragments; a tab click turns the page, and a page turn moves the indicator.
 */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {

    /**
     * Nothing in this stub takes or calls this listener, because there is no setter for it; the
     * library's IndicatorViewPager accepts one and reports page changes to it.
     */
    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    public abstract static class IndicatorFragmentAdapter {
        private final FragmentManager fragmentManager;

        public IndicatorFragmentAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }

    private final FixedIndicatorView indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(FixedIndicatorView indicator, final ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnTabClickListener(new FixedIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                viewPager.setCurrentItem(position, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorViewPager.this.indicator.setCurrentItem(position, positionOffset);
            }
        });
    }

    public void setAdapter(final IndicatorFragmentAdapter adapter) {
        indicator.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The convertView argument is always null here, so a new tab view is made for each
            // position; in the library, a tab view that is already there can be handed back to be
            // reused.
            indicator.addTab(adapter.getViewForTab(i, null, indicator), i);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(adapter.fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return adapter.getFragmentForPage(position);
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }
        });
        indicator.setCurrentItem(viewPager.getCurrentItem(), 0);
    }
}
