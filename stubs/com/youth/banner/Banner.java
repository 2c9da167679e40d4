/*
 * Stand-in for Banner of youth Banner 1.4 (com.youth.banner), which no registry here serves.
 * Written from the app's calls: slides whose ImageViews the ImageLoader fills, a bottom bar with
 * the slide's title (styles 3 to 5) and dots (styles 1, 4, 5) or a page number (styles 2, 3) at
 * the indicator gravity (5 left, 6 centre, 7 right), tapped slides reported by position, and
 * auto-play that wraps from the last slide to the first.
 */
package com.youth.banner;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {
    private static final long DELAY = 2000;

    private final ViewPager pager;
    private final LinearLayout bar;
    private final TextView title;
    private final TextView number;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private boolean autoPlay = true;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Auto-play in this stub keeps running while the slides are touched; the library's Banner
     * stops it when a touch goes down and starts it again when the touch ends.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                // From the last slide this scrolls back across every slide to the first, whereas
                // the library's Banner pads its pages with a copy at each end so that the wrap
                // moves forward like any other step.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        bar.addView(number);
        dots = new LinearLayout(context);
        bar.addView(dots);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void update(List<?> imageUrls, List<String> titles) {
        this.images.clear();
        this.images.addAll(imageUrls);
        this.titles.clear();
        if (titles != null) this.titles.addAll(titles);
        boolean withTitle = bannerStyle >= 3 && bannerStyle <= 5;
        boolean withDots = bannerStyle == 1 || bannerStyle == 4 || bannerStyle == 5;
        title.setVisibility(withTitle ? VISIBLE : GONE);
        number.setVisibility(bannerStyle == 2 || bannerStyle == 3 ? VISIBLE : GONE);
        dots.setVisibility(withDots ? VISIBLE : GONE);
        bar.setBackgroundColor(withTitle ? 0x66000000 : Color.TRANSPARENT);
        bar.setGravity(Gravity.CENTER_VERTICAL | (indicatorGravity == 5 ? Gravity.LEFT
                : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
        dots.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(new View(getContext()), lp);
        }
        pager.setAdapter(new Slides());
        showPosition(0);
        handler.removeCallbacks(next);
        if (autoPlay) handler.postDelayed(next, DELAY);
    }

    private void showPosition(int position) {
        if (position < titles.size()) title.setText(titles.get(position));
        number.setText((position + 1) + "/" + images.size());
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(d);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class Slides extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = imageLoader.createImageView(container.getContext());
            imageLoader.displayImage(container.getContext(), images.get(position), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
