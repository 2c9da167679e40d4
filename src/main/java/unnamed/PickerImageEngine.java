/*
 * Glide-backed ImageEngine for the Matisse picker. Both thumbnail methods decode a still bitmap
 * into a resize-by-resize square, centre-cropped and with the given placeholder. Both full-image
 * methods decode to the requested width and height at HIGH priority, with GIFs kept animated.
 */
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
    public void loadThumbnail(Context context, int resize, Drawable placeholder,
                  ImageView imageView, Uri uri) {
        // Thumbnails are always decoded as resize×resize squares and centre-cropped.
        Glide.with(context).load(uri)
                .asBitmap()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    /**
     * The chain is identical to loadThumbnail's, so a GIF thumbnail looks the same as a still one.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder,
                  ImageView imageView, Uri uri) {
        // asBitmap shows the GIF's first frame as a still thumbnail instead of animating it.
        Glide.with(context).load(uri)
                .asBitmap()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Full images get no placeholder or crop; HIGH priority puts them ahead of the thumbnail
     * requests, which keep Glide's default priority.
     */
    @Override
    public void loadImage(Context context, int width, int height,
                  ImageView imgView, Uri uri) {
        Glide.with(context).load(uri)
                .override(width, height).priority(Priority.HIGH).into(imgView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height,
                  ImageView imgView, Uri uri) {
        // asGif keeps the animation, which matches supportAnimatedGif returning true.
        Glide.with(context).load(uri).asGif().override(width, height).priority(Priority.HIGH).into(imgView);
    }


    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
