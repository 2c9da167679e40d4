/*
 * Contract for an image view that takes its image from a resource id, bitmap, drawable or
 * ImageRegionSource (optionally with a tile background drawable), reports the image size and
 * readiness, gets and sets its scale, and carries a RegionImageView load listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

public interface ScalableImageView {
    public boolean isReady();

    public int getImageHeight();

    public int getImageWidth();

    RegionImageView.OnImageLoadListener getOnImageLoadListener();

    public float getScale();

    public void setImage(@DrawableRes int resId);

    public void setImage(Bitmap bitmap);

    public void setImage(Drawable drawable);

    public void setImage(ImageRegionSource regionSource);

    public void setImage(ImageRegionSource regionSource, Drawable tileBgDrawable);

    void setImageDrawable(Drawable drawable);

    public void setOnImageLoadListener(RegionImageView.OnImageLoadListener listener);

    public void setScale(float mScale);
}
