/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest: a POST whose body is the JSON given to
 * upJson, or else a multipart form when files were added, or else a url-encoded form. Uploads
 * report their progress on the main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (json != null) return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) form.add(param.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
            for (String value : param.getValue()) multipart.addFormDataPart(param.getKey(), value);
        }
        for (Map.Entry<String, List<File>> param : params.fileParamsMap.entrySet()) {
            for (File file : new ArrayList<>(param.getValue())) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        // Only the multipart body is wrapped for upload progress in this stub. OkGo 3 wraps every
        // request body it sends, so a JSON or url-encoded POST also reports uploadProgress there.
        return new ProgressBody(multipart.build());
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody body) {
        return newBuilder().url(url).post(body).build();
    }

    /** Counts the bytes written and hands them to the callback's uploadProgress. */
    private class ProgressBody extends RequestBody {

        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 300 || written == total) {
                        lastReport = now;
                        final Progress progress = new Progress(written, total);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.uploadProgress(progress);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
