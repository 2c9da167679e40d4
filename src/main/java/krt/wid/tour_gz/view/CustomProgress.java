/*
 * Progress layout that moves a thumb image and a percent label along the bar in step with the
 * progress value. Child views are looked up when the layout is attached, and the bar's width is
 * captured once, at its first global layout. setProgress then turns a percentage into horizontal
 * offsets computed from that width.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import krt.wid.tour_gz.R;

import unnamed.DensityUtil;

public class CustomProgress extends RelativeLayout {
    ProgressBar progressBar;
    ImageView thumbImage;
    TextView progressText;

    float progressWidth;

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
        // The children must already exist with these ids; setProgress and getProgress depend on
        // these lookups having run.
        progressBar = (ProgressBar) findViewById(R.id.progress);
        thumbImage = (ImageView) findViewById(R.id.img);
        progressText = (TextView) findViewById(R.id.progress_tv);

        progressBar.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        progressWidth = progressBar.getWidth();
                        // The listener is removed after the first layout, so the width is read
                        // only once; until then progressWidth is 0 and the offsets are just the
                        // 6-pixel nudges.
                        progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");

        // Example: on a 300-pixel bar at 50, the image moves 156 pixels and the label 144 pixels.
        thumbImage.setTranslationX(progressWidth * progress / 100f + 6);
        progressText.setTranslationX(progress * progressWidth / 100f - 6);

        // At exactly 100, the image's end margin becomes 0 dp and the label's 12 dp, and the
        // params are set back on the views to apply them.
        if (progress == 100) {
            RelativeLayout.LayoutParams imageLp = (LayoutParams) thumbImage.getLayoutParams();
            RelativeLayout.LayoutParams textLp = (LayoutParams) progressText.getLayoutParams();

            imageLp.setMarginEnd((int) DensityUtil.dpToPx(0));
            textLp.setMarginEnd((int) DensityUtil.dpToPx(12));

            thumbImage.setLayoutParams(imageLp);
            progressText.setLayoutParams(textLp);
        }
        thumbImage.invalidate();
        progressText.invalidate();
    }

    public int getProgress() {
        return progressBar.getProgress();
    }
}
