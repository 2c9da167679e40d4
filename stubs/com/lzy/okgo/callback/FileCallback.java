/*
 * Stand-in for OkGo 3's com.lzy.okgo.callback.FileCallback: saves the response body to
 * destFileDir/destFileName and reports the download progress on the main thread.
 */
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dirPath = TextUtils.isEmpty(destFileDir)
                ? Environment.getExternalStorageDirectory() + File.separator + "download" : destFileDir;
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new StorageException("cannot create " + dirPath);
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            // The name here comes only from the URL's last path segment; OkGo's own file converter
            // first looks for a file name in the response's Content-Disposition header.
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
            if (TextUtils.isEmpty(name)) name = "download";
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) return null;
        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 300 || current == total) {
                    lastReport = now;
                    postProgress(new Progress(current, total));
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
            response.close();
        }
        return file;
    }

    private void postProgress(final Progress progress) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
