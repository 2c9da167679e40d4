/*
 * Lets Glide load each model's URL sized to the target's width and height by asking the model
 * through requestUrl.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

public class CustomImageSizeUrlLoader extends BaseGlideUrlLoader<Object> {
    public CustomImageSizeUrlLoader(Context context) {
        super(context);
    }

    /**
     * Every model must implement CustomImageSizeModel, or the cast throws ClassCastException.
     */
    @Override
    protected String getUrl(Object model, int width, int height) {
        return requestUrl((CustomImageSizeModel) model, width, height);
    }

    /**
     * Subclasses can override this to change how the sized URL is obtained.
     */
    protected String requestUrl(CustomImageSizeModel model, int width, int height) {
        return model.requestCustomSizeUrl(width, height);
    }
}
