/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry here serves. Written from
 * the app's calls: a ViewPager of pages made by the holders, a row of dots, page clicks reported
 * by position, and auto-play between start() and pause().
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's own XML attributes are passed to RelativeLayout but never read here, unlike
 * MZBannerView, which takes its looping, indicator and page-effect settings from them.
 */
public class MZBannerView<T> extends RelativeLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final long DELAY = 3000;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> datas = new ArrayList<>();
    private MZHolderCreator creator;
    private BannerPageClickListener clickListener;
    private boolean playing;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (playing && count > 1) {
                // After the last page this scrolls back to the first across every page between
                // them, while MZBannerView with looping on keeps moving forward through a large
                // virtual page count.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(8);
        addView(dots, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setPages(List<T> pages, MZHolderCreator<? extends MZViewHolder> creator) {
        datas.clear();
        if (pages != null) datas.addAll(pages);
        this.creator = creator;
        dots.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new Pages());
        markDot(0);
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(d);
        }
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.clickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setIndicatorVisible(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
    }

    public void start() {
        pause();
        playing = true;
        handler.postDelayed(next, DELAY);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onPageClick(v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
