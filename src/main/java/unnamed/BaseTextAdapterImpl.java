package unnamed;

import android.content.Context;

public class BaseTextAdapterImpl extends BaseTextAdapter {
    public BaseTextAdapterImpl(Context context) {
        super(context);
    }

    /**
     * Every item must implement TextProvider, or the cast throws ClassCastException.
     */
    @Override
    protected String formatItem(Object item, int rowIndex, int colIndex) {
        return formatLabel((TextProvider) item, rowIndex, colIndex);
    }

    protected String formatLabel(TextProvider item, int rowIndex, int colIndex) {
        return item.getText(rowIndex, colIndex);
    }
}
