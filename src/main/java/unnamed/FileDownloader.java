/*
 * Downloads one URL to a file through OkGo, optionally with a donut progress dialog, and passes
 * the saved File to a FileReadyCallback. The Builder gathers the settings, and its execute method
 * constructs a FileDownloader. The request is tagged with that instance, so cancelling the dialog
 * stops only this download. Files go to the Builder's save path when it is non-empty. Otherwise
 * they go to a folder named after the app, on external storage or, without it, under the data
 * directory.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import com.blankj.utilcode.util.AppUtils;

/**
 * 功能描述: 封装文件下载
 */

public class FileDownloader {

    private String url;
    private String fileName;
    private String savePath;
    private FileReadyCallback callback;
    private Context context;
    private boolean showProgress;
    /**
     * Keeps the Builder's save path apart from savePath, which always receives the computed
     * default.
     */
    private String customPath;
    private DonutProgress progressView;
    private DonutProgressDialog progressDialog;

    /**
     * Construction starts the download at once; Builder.execute is the only way in.
     */
    private FileDownloader(final Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.customPath = builder.savePath;
        this.fileName = builder.fileName;
        this.callback = builder.callback;
        this.showProgress = builder.showProgress;
        // The dialog is created every time but shown only when showProgress is true.
        progressDialog = new DonutProgressDialog(context, "下载中...");
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the dialog cancels all OkGo requests carrying this instance as tag.
                OkGo.getInstance().cancelTag(FileDownloader.this);
            }
        });
        //默认的保存路径
        if (DensityUtil.isExternalStorageAvailable()) {
            savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + AppUtils.getAppName();
        } else {
            savePath = Environment.getDataDirectory().getPath() + File.separator + AppUtils.getAppName();
        }
        // Called last so that savePath and customPath are set before the FileCallback reads them.
        download();
    }

    private void download() {
        GetRequest getRequest = OkGo.get(url).tag(this);
        // A null or empty customPath falls back to the default savePath.
        getRequest.execute(new FileCallback(TextUtils.isEmpty(customPath) ? savePath : customPath, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                if (showProgress) {
                    progressDialog.show();
                    // progressView is assigned only here; downloadProgress touches it only while
                    // the dialog is showing, which cannot happen before this line.
                    progressView = progressDialog.getDonutProgress();
                    progressView.setMax(100);
                }
            }

            @Override
            public void onSuccess(Response<File> response) {
                // Success closes the dialog even when progress never reached 100.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (callback != null) {
                    // Only success reaches the callback; onError just closes the dialog, and a
                    // null callback is skipped.
                    callback.onFileReady(response.body());//返回文件对象
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and is truncated, e.g. 0.456 gives 45; at 100 the
                // dialog closes instead of showing the value.
                int p = (int) (progress.fraction * 100);
                if (p == 100) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressView.setProgress(p);
                    }
                }
            }
        });
    }




    public static final class Builder {
        private String url;
        private String fileName;
        private String savePath;
        private FileReadyCallback callback;
        private Context context;
        private boolean showProgress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Stores the callback and starts the download; nothing is returned, so the dialog's cancel
         * is the only way to stop it.
         */
        public void execute(FileReadyCallback callback) {
            this.callback = callback;
            new FileDownloader(this);
        }

    }
}
