/*
 * Stand-in for ImageEngine of MNImageBrowser (com.maning.imagebrowserlibrary), which no registry
 * here serves. Loads one picture into the browser's ImageView; progressView is shown meanwhile
 * and the engine hides it when the load ends.
 */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
