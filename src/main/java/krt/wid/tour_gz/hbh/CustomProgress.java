/*
 * Pairs a progress bar with an image that slides along it, both looked up as children by id once
 * the view is attached. The bar's width is captured on the first layout, and setProgress uses it
 * to turn a 0 to 100 value into a horizontal offset for the image.
 */
package krt.wid.tour_gz.hbh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import krt.wid.tour_gz.R;

import unnamed.DensityUtil;

public class CustomProgress extends RelativeLayout{
    ProgressBar mBar;
    float progressWidth;
    ImageView img;

    public CustomProgress(Context context) {
        super(context);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mBar = findViewById(R.id.progress);
        img = findViewById(R.id.img);
        mBar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Read only in the first layout pass, because the listener removes itself;
                        // later resizes do not update the width, and a setProgress call before
                        // this pass moves the image by just 6 px.
                        progressWidth = mBar.getWidth();
                        mBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    public void setProgress(int value){
        mBar.setProgress(value);
        // The offset is value percent of the bar width plus 6 px, so 40 on a 500 px bar gives 206.
        img.setTranslationX((float)value *progressWidth/100f + 6f);
        if (value==100){
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) img.getLayoutParams();
            layoutParams.setMarginEnd((int) DensityUtil.dpToPx(0));
            img.setLayoutParams(layoutParams);
        }
        img.invalidate();
    }

    public int getProgress(){
        return mBar.getProgress();
    }

}
