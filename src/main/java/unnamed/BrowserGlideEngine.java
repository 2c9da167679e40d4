package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.maning.imagebrowserlibrary.ImageEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BrowserGlideEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, final String url, final ImageView imageView, final View progressView) {
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {//图片加载失败
                // progressView is hidden once loading ends, whether it fails or succeeds.
                progressView.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady( GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {//图片加载成功
                // Same as the failure path, so progressView is always hidden when the load finishes.
                progressView.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }
}
