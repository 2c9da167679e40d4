package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for RongCloud IMKit's PermissionCheckUtil (not the SDK).
 */
public class PermissionCheckUtil {

    /**
     * Checks only the granted state of each permission.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The refused permissions, one a line.
     */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                message.append(permissions[i]).append('\n');
            }
        }
        return message.toString().trim();
    }
}
