package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.joooonho.SelectableRoundedImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.glide.CustomImageSizeModelImp;

/**
 * Static helpers with no state. Each one starts from the given context, loads value and ends by
 * targeting imageView.
 */
public class GlideImageLoader2 {

    public static void loadImage(Context context, Object value, ImageView imageView) {
        // The plain load uses Priority.LOW.
        loadImageWithPriority(context, value, imageView, Priority.LOW);
    }

    public static void loadImageWithPriority(Context context, Object value, ImageView imageView, Priority priority) {
        aer.c(context).a(value).a(priority).a(imageView);
    }

    /**
     * This differs from loadImageWithDefault only by the extra f() step. resId and default_load go
     * to different steps of the chain.
     */
    public static void loadImageWithPlaceholder(Context context, Object value, int resId, ImageView imageView) {
        aer.c(context).a(value).i().c(resId).f().e(R.drawable.default_load).a(imageView);
    }

    public static void loadImageWithDefault(Context context, Object value, int resId, ImageView imageView) {
        aer.c(context).a(value).i().c(resId).e(R.drawable.default_load).a(imageView);
    }

    public static void loadImageCrossFade(Context context, Object value, int resId, ImageView imageView) {
        // Here resId goes to the e() step, where the other helpers pass default_load.
        aer.c(context).a(value).e(resId).c().a(imageView);
    }

    public static void loadImageSized(Context context, Object value, int size, ImageView imageView) {
        // size is passed at the same step that takes resId in the helpers above.
        aer.c(context).a(value).c(size).e(R.drawable.default_load).a(imageView);
    }

    public static void loadImageSizedCrossFade(Context context, Object value, int size, ImageView imageView) {
        // This differs from loadImageSizedCenterCrop only by the extra c() step.
        aer.c(context).a(value).c(size).f().c().e(R.drawable.default_load).a(imageView);
    }

    public static void loadImageSizedCenterCrop(Context context, Object value, int size, ImageView imageView) {
        aer.c(context).a(value).c(size).f().e(R.drawable.default_load).a(imageView);
    }

    /**
     * A new CustomTransformation is built for every call.
     */
    public static void loadImageTransformed(Context context, Object value, ImageView imageView) {
        // Custom transformation
        afk transform = new CustomTransformation(context);
        aer.c(context).a(value).a(new afk[]{transform}).a(imageView);
    }

    public static void loadImageSizedTransformed(Context context, Object value, int size, ImageView imageView) {
        // Custom transformation
        afk transform = new CustomTransformation(context);
        aer.c(context).a(value).c(size).a(new afk[]{transform}).a(imageView);
    }

    public static void loadImageErrorTransformed(Context context, Object value, int resId, ImageView imageView) {
        // Custom transformation
        afk transform = new CustomTransformation(context);
        aer.c(context).a(value).e(resId).a(new afk[]{transform}).a(imageView);
    }

    /**
     * The third argument is the margin, fixed at 0, so only the radius is configurable.
     */
    public static void loadImageRoundedCorners(Context context, Object value, ImageView imageView, int radius) {
        // Transformation
        afk transform = new RoundedCornersTransformation(context, radius, 0);
        aer.c(context).a(value).a(new afk[]{transform}).a(imageView);
    }


    /**
     * The URL is wrapped in CustomImageSizeModelImp, and default_load is passed at two steps of
     * the chain.
     */
    public static void loadImageCustomSize(Context context, String url, ImageView ivHead) {
        CustomImageSizeModelImp customImageSizeModelImp = new CustomImageSizeModelImp(url);
        aer.c(context).a(new BaseTextAdapterImpl(context)).a(customImageSizeModelImp).c(R.drawable.default_load).e(R.drawable.default_load).a(ivHead);
    }

    public static void clearImageMemory(Context context) {
        aer.b(context).l();
        aer.b(context).k();
    }

    /**
     * This is the same chain as the start of loadImageWithPlaceholder, without any placeholder
     * resources.
     */
    public static void loadRoundedImage(Context context, String value, SelectableRoundedImageView imageView) {
        aer.c(context).a(value).i().a(imageView);
    }

}
