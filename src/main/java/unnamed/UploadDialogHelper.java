/*
 * Builder collects the URL, form fields, headers, one file field with its paths and two flags.
 * execute creates the helper, which takes the file field and prepares a cancellable progress
 * dialog, then starts the upload. startUpload either wraps the paths as files or first compresses
 * them on an IO thread. Both routes end in onFilesSelected, which sends a multipart POST tagged
 * with the helper, so cancelling the dialog cancels the request. The request callback shows,
 * advances and closes the dialog and passes the parsed body to the ResultCallback.
 */
package unnamed;

import top.zibin.luban.Luban;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import krt.wid.http.JsonCallback;
import krt.wid.http.R;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs one multipart POST upload, with an optional donut progress dialog. Instances are built only
 * through Builder.execute, which starts the upload at once.
 */
public class UploadDialogHelper<T> implements FileListCallback {

    private Context context;
    private String url;
    private Map<String, String> params;
    private Map<String, String> headers;
    private boolean showProgress;
    private boolean compress;
    private Map<String, List<String>> fileParams;
    /**
     * onFilesSelected reads the response type from this object's first generic interface. It
     * therefore needs a class that implements ResultCallback with a concrete type argument, such
     * as an anonymous new ResultCallback<User>(){}.
     */
    private ResultCallback<T> callback;
    private DonutProgressDialog progressDialog;
    /**
     * Set only in onStart when showProgress is true; otherwise it stays null.
     */
    private DonutProgress progressBar;
    private String fileKey;
    private List<String> filePaths;

    public static <E> Builder<E> builder(Context context) {
        return new Builder<>(context);
    }

    private UploadDialogHelper(Builder<T> builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.params = builder.params;
        this.headers = builder.headers;
        this.fileParams = builder.fileParams;
        this.showProgress = builder.showProgress;
        this.compress = builder.compress;
        this.callback = builder.callback;

        // Builder.addFileParams must be called before execute. The map it builds holds one key,
        // and that key with its paths becomes the upload field.
        for (String keyName : fileParams.keySet()) {
            fileKey = keyName;
            filePaths = fileParams.get(fileKey);
        }

        // The dialog is built even when showProgress is false; in that case it is never shown. The
        // one-argument constructor means it has no message.
        progressDialog = new DonutProgressDialog(context);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {//当弹框取消后，取消该接口的请求
                // Matches requests tagged with this helper in onFilesSelected.
                OkGo.getInstance().cancelTag(UploadDialogHelper.this);
            }
        });
    }

    // Compresses the selected files off the main thread, then uploads them
    @Override
    @SuppressLint("CheckResult")
    public void compressAndUpload() {
        // Null or empty paths end here with no toast and no callback.
        if (filePaths != null && !filePaths.isEmpty()) {
            Observable.just(filePaths)
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(final List<String> list) throws Exception {
                            try {
                                // get() compresses synchronously, which is why the chain
                                // subscribes on the IO scheduler. Results are observed on the main
                                // thread, where the toast and dialog calls must run.
                                return Luban
                                        .with(context)
                                        .load(list)
                                        .get();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return new ArrayList<File>();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(final List<File> files) throws Exception {
                            // An empty list means compression threw. Null or empty shows the
                            // compress error instead of uploading.
                            if (files != null && !files.isEmpty()) {
                                onFilesSelected(files);
                            } else {
                                Toast.makeText(context, R.string.error_compress, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @Override
    public void onFilesSelected(List<File> files) {
        // A null or empty file list is ignored without any message.
        if (files != null && !files.isEmpty()) {
            //执行上传
            if (url != null && !url.equals("")) {
                // A null or empty url skips the request and shows a toast instead.
                PostRequest request = OkGo.post(url);
                // Each form field, and below each header, is copied onto the request one entry at
                // a time.
                if (params != null && !params.keySet().isEmpty()) {
                    for (String str : params.keySet()) {
                        request.params(str, params.get(str));
                    }
                }

                if (headers != null && !headers.keySet().isEmpty()) {
                    for (String key : headers.keySet()) {
                        request.headers(key, headers.get(key));
                    }
                }
                // For example, a callback written as new ResultCallback<UploadResult>(){} gives
                // UploadResult here, and JsonCallback is asked to parse into that type.
                Type type = ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                // Every file goes under the one field name fileKey. tag(this) is the key that the
                // dialog's cancel listener uses.
                request.addFileParams(fileKey, files)
                        .tag(this)
                        .execute(new JsonCallback<T>(type) {
                            @Override
                            public void onSuccess(Response<T> response) {
                                // Only successful responses reach the callback; onError below
                                // closes the dialog without notifying it.
                                callback.onResult(response.body());
                            }

                            @Override
                            public void onStart(Request<T, ? extends Request> request) {
                                super.onStart(request);
                                // With showProgress false the dialog is never shown and
                                // progressBar stays null.
                                if (UploadDialogHelper.this.showProgress) {
                                    progressDialog.show();
                                    progressBar = progressDialog.getDonutProgress();
                                    // A maximum of 100 matches the percentage computed in
                                    // uploadProgress.
                                    progressBar.setMax(100);
                                }
                            }

                            @Override
                            public void uploadProgress(Progress progress) {
                                super.uploadProgress(progress);
                                // fraction runs from 0 to 1 and is truncated, so 0.457 gives 45
                                // and 0.999 gives 99. Only an exact 1.0 reaches 100, which closes
                                // the dialog instead of drawing a full ring.
                                int progressNum = (int) (progress.fraction * 100);
                                if (progressNum == 100) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    // The isShowing check also keeps this away from the null
                                    // progressBar when showProgress is false.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressBar.setProgress((int) (progress.fraction * 100));
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<T> response) {
                                super.onError(response);
                                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                            }
                        });
            } else {
                ToastUtil.showToast(context, "上传地址不能为空!");
            }
        }
    }

    /**
     * Without compression the paths become File objects unchecked; missing files are left to the
     * request to handle.
     */
    private void startUpload() {
        if (compress) {
            compressAndUpload();
        } else {
            List<File> files = new ArrayList<>();
            for (String path : filePaths) {
                File f = new File(path);
                files.add(f);
            }
            onFilesSelected(files);
        }
    }

    /**
     * Accumulates the upload settings. showProgress defaults to true and compress to false.
     */
    public static class Builder<T> {
        private Context context;
        private String url;
        private Map<String, String> params;
        private Map<String, String> headers;
        private boolean showProgress = true;
        private boolean compress = false;
        private Map<String, List<String>> fileParams;
        private ResultCallback<T> callback;

        public Builder(Context context) {
            this.context = context;
            // Hashtable rejects null keys and values, so addParam or addHeader with a null throws
            // NullPointerException.
            this.params = new Hashtable<>();
            this.headers = new Hashtable<>();
        }

        public Builder<T> addFileParams(String key, List<String> params) {
            // Each call replaces the whole map, so only the last key and its paths are kept.
            this.fileParams = new Hashtable<>();
            fileParams.put(key, params);
            return this;
        }

        public Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> addParam(String key, String value) {
            if (params != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder<T> addHeader(String key, String value) {
            if (headers != null) {
                headers.put(key, value);
            }
            return this;
        }

        public Builder<T> setCompress(boolean isCompress) {
            this.compress = isCompress;
            return this;
        }

        /**
         * Stores the callback and starts the upload right away. No helper is returned, so the only
         * way to stop the upload is to cancel the progress dialog.
         */
        public void execute(ResultCallback<T> callback) {
            this.callback = callback;
            UploadDialogHelper<T> dialogHelper = new UploadDialogHelper<>(this);
            dialogHelper.startUpload();
        }

        public Builder<T> setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }
    }
}
