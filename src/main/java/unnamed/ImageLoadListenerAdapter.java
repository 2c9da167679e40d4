package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ImageLoadListenerAdapter implements ProgressImageLoader {
    @Override
    public void displayImage(Context context, final String o, final ImageView view, final View view1) {
        GlideManager.with(context).load(o).listener(new ImageRequestListener<String, Drawable2>() {
            @Override
            public boolean onLoadFailed(Exception e, String s, ImageTarget<Drawable2> target, boolean b) {//图片加载失败
                // view1 is hidden once loading ends, whether it fails or succeeds.
                view1.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady( Drawable2 resource, String model, ImageTarget<Drawable2> target, boolean isFromMemoryCache, boolean isFirstResource) {//图片加载成功
                // Same as the failure path, so view1 is always hidden when the load finishes.
                view1.setVisibility(View.GONE);
                return false;
            }
        }).into(view);
    }
}
