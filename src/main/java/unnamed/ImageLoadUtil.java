package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.joooonho.SelectableRoundedImageView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.glide.CustomImageSizeModelImp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

/**
 * Static helpers with no state. Each one starts from the given context, loads value and ends by
 * targeting imageView.
 */
public class ImageLoadUtil {

    public static void loadImage(Context context, Object value, ImageView imageView) {
        // The plain load uses Priority.LOW.
        loadImageWithPriority(context, value, imageView, Priority.LOW);
    }

    public static void loadImageWithPriority(Context context, Object value, ImageView imageView, Priority priority) {
        Glide.with(context).load(value).priority(priority).into(imageView);
    }

    /**
     * This differs from loadImageWithDefault only by the extra centerCrop() step. resId and default_load go
     * to different steps of the chain.
     */
    public static void loadImageWithPlaceholder(Context context, Object value, int resId, ImageView imageView) {
        Glide.with(context).load(value).asBitmap().placeholder(resId).centerCrop().error(R.drawable.default_load).into(imageView);
    }

    public static void loadImageWithDefault(Context context, Object value, int resId, ImageView imageView) {
        Glide.with(context).load(value).asBitmap().placeholder(resId).error(R.drawable.default_load).into(imageView);
    }

    public static void loadNoAnimWithError(Context context, Object value, int errorResId, ImageView imageView) {
        // Here the caller's resource goes to the error() step, where the other helpers pass default_load.
        Glide.with(context).load(value).error(errorResId).dontAnimate().into(imageView);
    }

    public static void loadWithPlaceholder(Context context, Object value, int placeholderResId, ImageView imageView) {
        Glide.with(context).load(value).placeholder(placeholderResId).error(R.drawable.default_load).into(imageView);
    }

    public static void loadCenterCropNoAnim(Context context, Object value, int placeholderResId, ImageView imageView) {
        // This differs from loadCenterCropWithPlaceholder only by the extra dontAnimate() step: the
        // rounded and circle image views it fills can't take a cross-fade's TransitionDrawable.
        Glide.with(context).load(value).placeholder(placeholderResId).centerCrop().dontAnimate().error(R.drawable.default_load).into(imageView);
    }

    public static void loadCenterCropWithPlaceholder(Context context, Object value, int placeholderResId, ImageView imageView) {
        Glide.with(context).load(value).placeholder(placeholderResId).centerCrop().error(R.drawable.default_load).into(imageView);
    }

    /**
     * A new CropCircleTransformation is built for every call.
     */
    public static void loadCircle(Context context, Object value, ImageView imageView) {
        // Circle crop
        Transformation transform = new CropCircleTransformation(context);
        Glide.with(context).load(value).bitmapTransform(new Transformation[]{transform}).into(imageView);
    }

    public static void loadCircleWithPlaceholder(Context context, Object value, int placeholderResId, ImageView imageView) {
        // Circle crop
        Transformation transform = new CropCircleTransformation(context);
        Glide.with(context).load(value).placeholder(placeholderResId).bitmapTransform(new Transformation[]{transform}).into(imageView);
    }

    public static void loadCircleWithError(Context context, Object value, int errorResId, ImageView imageView) {
        // Circle crop
        Transformation transform = new CropCircleTransformation(context);
        Glide.with(context).load(value).error(errorResId).bitmapTransform(new Transformation[]{transform}).into(imageView);
    }

    /**
     * The third argument is the margin, fixed at 0, so only the radius is configurable.
     */
    public static void loadImageRoundedCorners(Context context, Object value, ImageView imageView, int radius) {
        // Transformation
        Transformation transform = new RoundedCornersTransformation(context, radius, 0);
        Glide.with(context).load(value).bitmapTransform(new Transformation[]{transform}).into(imageView);
    }


    /**
     * The URL is wrapped in CustomImageSizeModelImp, and default_load is passed at two steps of
     * the chain.
     */
    public static void loadImageCustomSize(Context context, String url, ImageView ivHead) {
        CustomImageSizeModelImp customImageSizeModelImp = new CustomImageSizeModelImp(url);
        Glide.with(context).using(new CustomImageSizeUrlLoader(context)).load(customImageSizeModelImp).placeholder(R.drawable.default_load).error(R.drawable.default_load).into(ivHead);
    }

    /**
     * Glide clears its memory cache on the main thread only and its disk cache off it, so each
     * goes to its own thread and this may be called from any.
     */
    public static void clearImageMemory(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * This is the same chain as the start of loadImageWithPlaceholder, without any placeholder
     * resources.
     */
    public static void loadRoundedImage(Context context, String value, SelectableRoundedImageView imageView) {
        Glide.with(context).load(value).asBitmap().into(imageView);
    }

}
