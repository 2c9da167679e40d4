/*
 * Adapts the banner library's image loader: each banner path is cast to String and loaded into the
 * view with default_load as placeholder.
 */
package krt.wid.tour_gz.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import krt.wid.tour_gz.R;

import unnamed.ImageLoadUtil;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoadUtil.loadImageWithPlaceholder(context, (String) path, R.drawable.default_load, imageView);
    }
}
