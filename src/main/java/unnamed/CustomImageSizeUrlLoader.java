package unnamed;

import android.content.Context;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

public class CustomImageSizeUrlLoader extends BaseGlideUrlLoader<Object> {
    public CustomImageSizeUrlLoader(Context context) {
        super(context);
    }

    /**
     * Every item must implement CustomImageSizeModel, or the cast throws ClassCastException.
     */
    @Override
    protected String getUrl(Object item, int rowIndex, int colIndex) {
        return formatLabel((CustomImageSizeModel) item, rowIndex, colIndex);
    }

    protected String formatLabel(CustomImageSizeModel item, int rowIndex, int colIndex) {
        return item.requestCustomSizeUrl(rowIndex, colIndex);
    }
}
