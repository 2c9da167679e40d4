/*
 * Stand-in for ImageLoader of youth Banner 1.4 (com.youth.banner.loader), which no registry here
 * serves. Makes the ImageView of one slide; the subclass loads the picture into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
