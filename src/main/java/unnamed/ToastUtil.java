/*
 * Keeps one static Toast built from the application context and reuses it, so each new message
 * replaces the text shown. cancelToast hides it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 功能描述: Toast封装
 */

public class ToastUtil {

    private static Toast toast;

    public static void showToast(Context activity, String content) {
        if (toast == null) {
            // Built from the application context, so the static field holds no reference to the
            // passed activity.
            toast = Toast.makeText(activity.getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            // Later calls reuse the first Toast and only change its text and duration.
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void cancelToast(){
        if (toast!=null){
            toast.cancel();
        }
    }

}
