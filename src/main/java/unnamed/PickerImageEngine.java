package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;
import com.bumptech.glide.Glide;

public class PickerImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int r, Drawable error,
                  ImageView imageView, Uri uuri) {
        // Thumbnails are always decoded as r×r squares and centre-cropped; the error drawable
        // serves only as the placeholder.
        Glide.with(context).load(uuri)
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
        Glide.with(context).load(uuri)
                .asBitmap()
                .placeholder(error)
                .override(r, r)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height,
                  ImageView imgView, Uri uuri) {
        Glide.with(context).load(uuri)
                .override(width, height).priority(Priority.HIGH).into(imgView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height,
                  ImageView imgView, Uri uuri) {
        // asGif keeps the animation, which matches supportAnimatedGif returning true.
        Glide.with(context).load(uuri).asGif().override(width, height).priority(Priority.HIGH).into(imgView);
    }


    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
