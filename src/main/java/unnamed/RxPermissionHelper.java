/*
 * Singleton wrapper over RxPermissions that requests one or several runtime permissions for a
 * FragmentActivity. It reports the result as one boolean to a PermissionResultListener. The
 * subscription returned by subscribe is not stored, which is why checkResult is suppressed.
 */
package unnamed;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;

/**
 * 功能描述: 动态权限请求封装
 */

public class RxPermissionHelper {

    public static RxPermissionHelper getInstance() {
        return RxInstanceHolder.INSTANCE;
    }


    static class RxInstanceHolder {
        private static final RxPermissionHelper INSTANCE = new RxPermissionHelper();

        private RxInstanceHolder() {
        }
    }

    private RxPermissionHelper() {

    }

    public interface PermissionResultListener {
        void onResult(boolean isGranted);
    }

    @SuppressLint("checkResult")
    public void requestPermissions(FragmentActivity context, String[] permissions,final PermissionResultListener listener) {
        // A new RxPermissions is created per call, bound to the given activity.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // RxPermissions.request emits one Boolean, true only if every requested
                        // permission was granted.
                        handleResult((Boolean) o);
                    }

                    private void handleResult(Boolean isGranted) throws Exception {
                        // A null listener turns the call into a plain request with no report.
                        if (listener != null) {
                            listener.onResult(isGranted);
                        }
                    }
                });
    }

    @SuppressLint("checkResult")
    public void requestPermission(FragmentActivity context, String permission, final PermissionResultListener listener) {
        // Same flow for a single permission; a new RxPermissions is bound to the activity on each
        // call.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(permission)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Boolean) o);
                    }

                    private void handleResult(Boolean isGranted) throws Exception {
                        if (listener != null) {
                            listener.onResult(isGranted);
                        }
                    }
                });
    }


}
