/*
 * Fragment base that is also an OkGo Callback for one response type T. When a request starts, a
 * fresh loading dialog is shown unless setShowLoading(false) was called, and onFinish hides it.
 * convertResponse parses the body with JsonConvert, using the concrete T read from the subclass
 * declaration. onError turns common network exceptions into toasts, and subclasses supply
 * onSuccess along with the fragment's layout and view setup.
 */
package krt.wid.tour_gz.base;

import android.app.Activity;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import krt.wid.http.JsonConvert;
import krt.wid.http.LoadingDialog;
import krt.wid.tour_gz.R;

import okhttp3.Response;

import unnamed.ConfigHolder;
import unnamed.ToastUtil;

/**
 * MRecyclerView的基类，内部使用支持自定义
 */
public abstract class BaseRecyclerView<T> extends BaseFragment implements Callback<T> {
    protected LoadingDialog loadingDialog;
    protected Type dataType;
    protected boolean showLoading = true;


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // A new dialog is built on the current activity for every request and cannot be closed by
        // touching outside it.
        showLoadingDialog(getActivity());
        if (loadingDialog != null && showLoading && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void showLoadingDialog(Activity activity) {
        loadingDialog = new LoadingDialog(activity, ConfigHolder.getInstance().getIndicatorName());
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Works only when the runtime class extends BaseRecyclerView directly with a concrete
        // argument, as MRecyclerView does with Result<BaseListBean>. A deeper subclass gets a
        // plain Class here, and the cast throws ClassCastException.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        dataType = type.getActualTypeArguments()[0];
        JsonConvert<T> convert = new JsonConvert<>(dataType);
        return convert.convertResponse(response);
    }

    /**
     * 默认的网络加载的错误统一处理
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        Throwable exception = response.getException();
        // The trace is printed before the toast is chosen; a response without an exception skips
        // it.
        if (exception != null) {
            exception.printStackTrace();
        }

        // 对网络的错误进行统一的处理
        if (exception instanceof ConnectException
                || exception instanceof UnknownHostException) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.error_please_check_network));
        } else if (exception instanceof SocketTimeoutException) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.error_timeout));
        } else if (exception instanceof HttpException) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.error_not_found_server));
        } else if (exception instanceof StorageException) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.download_error_storage));
        } else {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.error_unknow));
        }
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    /**
     * Returns this for chaining; the value applies to requests that start after the call.
     */
    public BaseRecyclerView<T> setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }
}
