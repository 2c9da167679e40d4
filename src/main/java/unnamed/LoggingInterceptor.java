package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import krt.wid.http.Convert;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of every OkGo call: logs the method, url and status under the app's package name,
 * with a JSON or text body pretty-printed. The call itself goes on unchanged.
 */
public class LoggingInterceptor implements Interceptor {

    private final String tag;

    public LoggingInterceptor(Context context) {
        this.tag = context.getPackageName();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String line = request.method() + " " + request.url() + " -> " + response.code();
        MediaType type = response.body() == null ? null : response.body().contentType();
        if (type != null && ("json".equals(type.subtype()) || "text".equals(type.type()))) {
            line += "\n" + Convert.formatJson(response.peekBody(64 * 1024).string());
        }
        Log.d(tag, line);
        return response;
    }
}
