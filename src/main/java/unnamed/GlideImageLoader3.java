package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

public class GlideImageLoader3 implements ImageLoadEngine {

    @Override
    public void loadThumbnail(Context context, int r, Drawable error,
                  ImageView imageView, Uri uuri) {
        // Thumbnails are always decoded as r×r squares and centre-cropped; the error drawable
        // serves only as the placeholder.
        GlideManager.with(context).load(uuri)
                .asBitmap()
                .placeholder(error)
                .override(r, r)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int r, Drawable error,
                  ImageView imageView, Uri uuri) {
        // asBitmap shows the GIF's first frame as a still thumbnail instead of animating it.
        GlideManager.with(context).load(uuri)
                .asBitmap()
                .placeholder(error)
                .override(r, r)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height,
                  ImageView imgView, Uri uuri) {
        GlideManager.with(context).load(uuri)
                .override(width, height).priority(Priority.HIGH).into(imgView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height,
                  ImageView imgView, Uri uuri) {
        // asGif keeps the animation, which matches supportAnimatedGif returning true.
        GlideManager.with(context).load(uuri).asGif().override(width, height).priority(Priority.HIGH).into(imgView);
    }


    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
