/*
 * First-launch guide: a full-screen ViewPager of three background images with a circle indicator.
 * initView makes the status bar transparent and installs GuidePagerAdapter. It then binds a
 * ScaleCircleNavigator to the pager, so the circles follow swipes and tapping a circle jumps to
 * its page. The third page adds an enter button that calls spUtil.setOpen, closes this screen and
 * starts MainActivity.
 */
package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.youth.banner.transformer.DepthPageTransformer;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.view.ScaleCircleNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.CommonUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Description: 引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;

    /**
     * Page images in order. Their count sets both the page count and the circle count.
     */
    private int[] bgImages = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3};

    @Override
    public int bindLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();

        mViewPager.setAdapter(new GuidePagerAdapter());
        // A limit of 3 with three pages keeps every page attached, so destroyItem is not called
        // while swiping between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(false, new DepthPageTransformer());

        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(bgImages.length);
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(ContextCompat.getColor(this,R.color.colorPrimary));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        mIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }


    /**
     * 设置状态栏透明
     */
    private void setStatusBarTransparent() {
        // From Lollipop on, the layout draws under a transparent status bar, and immersive
        // full-screen flags hide the status and navigation bars. Older versions only set
        // FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect when translucent status is cleared and system
            // bar backgrounds are drawn, which is why these flags are set around it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    class GuidePagerAdapter extends PagerAdapter {

        private GuidePagerAdapter() {
        }

        @Override
        public int getCount() {
            return bgImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Index 2 is the last of the three pages; every other index gets a plain image.
            if (position != 2) {

                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(bgImages[position]);

                view = imageView;
                container.addView(view);
            } else {
                // Last page: background plus an enter button at the bottom
                FrameLayout frameLayout = new FrameLayout(GuideActivity.this);
                ImageView imageView = new ImageView(GuideActivity.this);
                ImageView btn = new ImageView(GuideActivity.this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                // The button sits centred at the bottom, 32dp above the edge.
                params.setMargins(0, 0, 0, CommonUtils.convertDpToPx(GuideActivity.this, 32));
                btn.setLayoutParams(params);

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                imageView.setImageResource(bgImages[position]);
                btn.setImageResource(R.mipmap.guide_btn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        spUtil.setOpen();
                        // finish runs before startActivity, so pressing back from MainActivity
                        // does not return to the guide.
                        finish();
                        startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    }
                });
                frameLayout.addView(imageView);
                frameLayout.addView(btn);

                view = frameLayout;
                container.addView(view);
            }

            // The returned view is the page key that isViewFromObject compares and that
            // destroyItem removes.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
