/*
 * Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), which no registry here serves.
 * Written from the app's calls: shows the pictures full screen in a dialog over the current
 * screen (so no activity of its own is declared), one page each, starting at the given position,
 * with the custom progress view while a page loads and "n/total" on top; a tap closes it. The
 * open and exit animations play on its content. It takes the host screen's orientation.
 */
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class MNImageBrowser {
    private final Context context;
    private final List<String> images = new ArrayList<>();
    private int position;
    private ImageEngine imageEngine;
    private int progressLayoutId;
    private boolean indicatorHide;
    private boolean fullScreen;
    private int openAnim;
    private int exitAnim;
    private ImageBrowserConfig.TransformType transformType;
    private ImageBrowserConfig.IndicatorType indicatorType;
    private ImageBrowserConfig.ScreenOrientationType orientationType;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    /**
     * The transform type is stored but never read, so pages move with ViewPager's plain slide. The
     * library applies the type as a page transformer.
     */
    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) {
        this.transformType = type;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) {
        this.indicatorType = type;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        this.indicatorHide = hide;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        this.progressLayoutId = layoutId;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        this.orientationType = type;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int anim) {
        this.openAnim = anim;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int anim) {
        this.exitAnim = anim;
        return this;
    }

    public void show(View view) {
        final Dialog dialog = new Dialog(context, fullScreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        final FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitAnim == 0) {
                    dialog.dismiss();
                    return;
                }
                Animation out = AnimationUtils.loadAnimation(context, exitAnim);
                out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                root.startAnimation(out);
            }
        };
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View v, Object o) {
                return v == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                FrameLayout page = new FrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(close);
                page.addView(image, new FrameLayout.LayoutParams(-1, -1));
                View progress = new View(context);
                if (progressLayoutId != 0) {
                    progress = LayoutInflater.from(context).inflate(progressLayoutId, page, false);
                    page.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                }
                if (imageEngine != null) imageEngine.loadImage(context, images.get(index), image, progress);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object o) {
                container.removeView((View) o);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setVisibility(indicatorHide ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + images.size());
            }
        });
        int start = Math.max(0, Math.min(position, images.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + images.size());
        dialog.setContentView(root);
        dialog.show();
        if (openAnim != 0) root.startAnimation(AnimationUtils.loadAnimation(context, openAnim));
    }
}
