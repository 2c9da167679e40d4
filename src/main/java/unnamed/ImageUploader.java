package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import krt.wid.http.Result;

/**
 * Uploads picked files to the server's upload endpoints through UploadDialogHelper. {@code dir}
 * is the server folder ("image" or "media"). A reply with a non-zero code shows its message.
 */
public class ImageUploader {

    /** Override the form that the upload gives: URLs of a batch, or the URL of one file. */
    public abstract static class UploadCallback {
        public void onUploaded(List<String> urls) {
        }

        public void onUploaded(String url) {
        }
    }

    /** Uploads the files at {@code paths} in one batch; the URLs come back in the same order. */
    public void upload(final Context context, String token, String dir, List<String> paths, final UploadCallback callback) {
        UploadDialogHelper.<Result<List<String>>>builder(context)
                .setUrl(ServerConfig.batchUploadUrl())
                .addParam("token", token)
                .addParam("dir", dir)
                .addFileParams("files", paths)
                .execute(new ResultCallback<Result<List<String>>>() {
                    @Override
                    public void onResult(Result<List<String>> result) {
                        if (result.code == 0) {
                            callback.onUploaded(result.data);
                        } else {
                            ToastUtil.showToast(context, result.msg);
                        }
                    }
                });
    }

    /** Uploads one file; {@code showProgress} shows the progress dialog meanwhile. */
    public void upload(final Context context, String token, String dir, String path, final UploadCallback callback, boolean showProgress) {
        UploadDialogHelper.<Result<String>>builder(context)
                .setUrl(ServerConfig.uploadUrl())
                .setShowProgress(showProgress)
                .addParam("token", token)
                .addParam("dir", dir)
                .addFileParams("file", Collections.singletonList(path))
                .execute(new ResultCallback<Result<String>>() {
                    @Override
                    public void onResult(Result<String> result) {
                        if (result.code == 0) {
                            callback.onUploaded(result.data);
                        } else {
                            ToastUtil.showToast(context, result.msg);
                        }
                    }
                });
    }
}
