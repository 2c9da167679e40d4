package unnamed;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ConfigHolder {

    private static LoadingConfig instance;

    private ConfigHolder() {
    }

    /**
     * Also hands the config's headers, params, timeout (seconds; 0 keeps OkGo's default) and
     * interceptors on to OkGo, so that every request carries them.
     */
    public static void setInstance(LoadingConfig loadingConfig) {
        instance = loadingConfig;
        OkHttpClient.Builder client = OkGo.getInstance().getOkHttpClient().newBuilder();
        if (loadingConfig.getTimeout() > 0) {
            client.connectTimeout(loadingConfig.getTimeout(), TimeUnit.SECONDS)
                    .readTimeout(loadingConfig.getTimeout(), TimeUnit.SECONDS)
                    .writeTimeout(loadingConfig.getTimeout(), TimeUnit.SECONDS);
        }
        // Replaces the interceptors of an earlier config instead of adding to them.
        client.interceptors().clear();
        if (loadingConfig.getInterceptors() != null) {
            for (Interceptor interceptor : loadingConfig.getInterceptors()) client.addInterceptor(interceptor);
        }
        // The common headers and params of an earlier config are replaced as well.
        if (OkGo.getInstance().getCommonHeaders() != null) OkGo.getInstance().getCommonHeaders().headersMap.clear();
        if (OkGo.getInstance().getCommonParams() != null) OkGo.getInstance().getCommonParams().urlParamsMap.clear();
        HttpHeaders headers = new HttpHeaders();
        headers.put(loadingConfig.getHeaders());
        HttpParams params = new HttpParams();
        params.put(loadingConfig.getParams());
        OkGo.getInstance().setOkHttpClient(client.build()).addCommonHeaders(headers).addCommonParams(params);
    }

    public static LoadingConfig getInstance() {
        // With nothing set, each call builds a fresh default config that is not stored.
        if (instance == null)
            return LoadingConfig.builder().build();
        return instance;
    }
}
