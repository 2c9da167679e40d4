/*
 * Keeps a loading dialog on screen for the life of one OkGo request and turns the response body
 * into T. onStart creates the dialog and stores it in loadingDialog, and onFinish dismisses it, so
 * that field is the only state shared between the two calls. convertResponse works out T again on
 * each call, from the generic superclass of the concrete subclass. onError picks one string
 * resource by exception class and toasts it over the activity.
 */
package krt.wid.http;

import android.app.Activity;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import unnamed.ConfigHolder;
import unnamed.ToastUtil;

/**
 * OkGo callback of a screen: shows a LoadingDialog over the activity while the request runs
 * (unless showLoading is false), parses the body with JsonConvert into the type argument of the
 * anonymous subclass, and toasts a network error.
 */
public abstract class MCallBack<T> extends AbsCallback<T> {

    /**
     * May be null. In that case onStart shows no dialog and onError returns before toasting.
     */
    private Activity activity;
    private boolean showLoading;
    private LoadingDialog loadingDialog;

    public MCallBack(Activity activity) {
        this(activity, true);
    }

    public MCallBack(Activity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // A finishing activity gets no dialog, because its window is going away and the dialog
        // would have nothing to attach to.
        if (showLoading && activity != null && !activity.isFinishing()) {
            loadingDialog = new LoadingDialog(activity, ConfigHolder.getInstance().getIndicatorName());
            // Touching outside does not close the dialog. The back key still can, because the
            // dialog is left cancelable.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        // loadingDialog stays null when onStart skipped the dialog. It may also have been closed
        // already by the back key, so both cases are checked before dismissing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The subclass must fix T. For example, new MCallBack<Result<User>>(this){...} yields
        // Result<User>. A subclass whose superclass is not parameterized fails this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (activity == null) return;
        Throwable exception = response.getException();
        int message;
        // The checks run in order. A failed connect or an unknown host maps to the network
        // message, a socket timeout to the timeout message, OkGo's HttpException to the server
        // message and a StorageException to the storage message. Any other exception, or none,
        // maps to the unknown-error message.
        if (exception instanceof ConnectException || exception instanceof UnknownHostException) {
            message = R.string.error_please_check_network;
        } else if (exception instanceof SocketTimeoutException) {
            message = R.string.error_timeout;
        } else if (exception instanceof HttpException) {
            message = R.string.error_not_found_server;
        } else if (exception instanceof StorageException) {
            message = R.string.download_error_storage;
        } else {
            message = R.string.error_unknow;
        }
        ToastUtil.showToast(activity, activity.getString(message));
    }
}
