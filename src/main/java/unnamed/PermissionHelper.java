/*
 * Wraps AndPermission runtime permission requests in a lazily created singleton. Each request uses
 * RationaleDialogListener when the library asks for a rationale. A grant triggers the caller's
 * callback, which only requestPermissions accepts. A denial goes to checkAlwaysDenied, which may
 * show a dialog leading to the app's settings page.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

import krt.wid.http.R;

/**
 * 功能描述: 动态权限请求封装
 */

public class PermissionHelper {

    /**
     * The holder idiom creates INSTANCE on the first getInstance call, guarded by class
     * initialisation.
     */
    public static PermissionHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }


    static class InstanceHolder {
        private static final PermissionHelper INSTANCE = new PermissionHelper();

        private InstanceHolder() {
        }
    }

    private PermissionHelper() {

    }

    public interface PermissionGrantedCallback {
        void onGranted();
    }

    /**
     * listener must not be null; it runs only from the onGranted handler, and the denied list goes
     * to checkAlwaysDenied.
     */
    public void requestPermissions(final Context context, final PermissionGrantedCallback listener, String... permiss) {
        AndPermission.with(context)
                .runtime()
                .permission(permiss)
                .rationale(new RationaleDialogListener())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                        listener.onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                        // Receives only the permissions that were refused.
                        checkAlwaysDenied(context, list);
                    }
                })
                .start();
    }

    /**
     * Grants are ignored here; only a denial has a visible effect, through checkAlwaysDenied.
     */
    public void requestPermissionGroups(final Context context, String[]... groups) {
        AndPermission.with(context)
                .runtime()
                .permission(groups)
                .rationale(new RationaleDialogListener())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                        checkAlwaysDenied(context, list);
                    }
                })
                .start();
    }


    /**
     * 自定义权限已拒绝处理
     */
    private void checkAlwaysDenied(Context context, List<String> deniedPermissions) {
        // The settings dialog appears only when hasAlwaysDeniedPermission returns true for the
        // denied list; otherwise nothing is shown.
        if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
            showAlwaysDeniedDialog(context, deniedPermissions);
        }
    }

    public void showAlwaysDeniedDialog(final Context context, List<String> deniedPermissions) {
        // Turns permission strings into readable names, joined one per line and placed into
        // message_permission_always_failed.
        java.util.List<String> permissionNames = Permission.transformText(context, deniedPermissions);
        String methodName = TextUtils.join("\n", permissionNames);
        String message = context.getString(R.string.message_permission_always_failed, methodName);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the permission settings page with request code 10001; no result
                        // for that code is handled here.
                        AndPermission.with(context)
                                .runtime()
                                .setting()
                                .execute(10001);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shown before the request; confirm calls rationale.execute() and cancel calls rationale.cancel().
     */
    class RationaleDialogListener implements Rationale<List<String>> {
        /**
         * Private, so only PermissionHelper creates it; as an inner class it holds the outer
         * instance.
         */
        private RationaleDialogListener() {
        }

        @Override
        public void showRationale(Context context, List<String> permissions, final RequestExecutor rationale) {
            // Here the name list is printed through List.toString, so it appears in brackets with
            // commas rather than one per line.
            final String message = "请授予以下权限" + '\n' + Permission.transformText(context, permissions);
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.execute();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    }
}
