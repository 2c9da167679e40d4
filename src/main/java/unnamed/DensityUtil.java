package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

/**
 * dp to px conversions and the external-storage check.
 */
public class DensityUtil {

    /** dp to px with the system display density, for callers without a Context. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** dp to px with the context's display density, rounded to the nearest pixel. */
    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
