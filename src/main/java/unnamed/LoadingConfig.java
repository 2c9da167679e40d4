/*
 * Carries request and loading-indicator settings, built once through its Builder and read
 * afterwards through getters. The Builder starts from defaults, grows its maps and interceptor
 * list lazily, and build() hands its fields to the private constructor; ConfigHolder then pushes
 * the headers, params, timeout and interceptors into OkGo.
 */
package unnamed;

import android.graphics.Color;
import android.support.annotation.ColorInt;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class LoadingConfig {


    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static LoadingConfig.Builder builder() {
        return new LoadingConfig.Builder();
    }

    /** 指示器名称 */
    private String indicatorName;
    /** 指示器颜色 */
    private int indicatorColor;
    /** 指示器宽 */
    private int barWidth;
    /** 指示器高 */
    private int barHeight;
    /** 是否自动显示 */
    private boolean autoStart;
    /** 是否显示进度 */
    private boolean showProgress;
    /** ID */
    private int indicatorId;
    /** 参数 */
    private Map<String, String> params;
    /** 头部信息 */
    private Map<String, String> headers;
    /** 扩展值 */
    private Map<String, Object> extras;
    /** 拦截器 */
    private List<okhttp3.Interceptor> interceptors;
    /** 超时时长 */
    private int timeout;
    /** Result.code of a successful answer (the callers check code 0) */
    private int successCode = 0;



    /**
     * Copies the builder's values at build time; successCode keeps its field default of 0, since
     * the builder has no setter for it.
     */
    private LoadingConfig(LoadingConfig.Builder builder) {
        this.indicatorName = builder.indicatorName;
        this.indicatorColor = builder.indicatorColor;
        // The maps and list are the builder's own objects, so puts on the same builder after
        // build() also show up in this config.
        this.params = builder.params;
        this.headers = builder.headers;
        this.extras = builder.extras;
        this.autoStart = builder.autoStart;
        this.barWidth = builder.barWidth;
        this.barHeight = builder.barHeight;
        this.showProgress = builder.showProgress;
        this.interceptors = builder.interceptors;
        // The maps and the interceptor list stay null when nothing was put or added, so their
        // getters can return null.
        this.timeout = builder.timeout;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public int getBarHeight() {
        return barHeight;
    }

    public List<okhttp3.Interceptor> getInterceptors() {
        return interceptors;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public int getTimeout() {
        return timeout;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public int getSuccessCode() {
        return successCode;
    }

    public static final class Builder {

        /**
         * Defaults used when a setter is not called.
         */
        private String indicatorName = "LineScaleIndicator";

        private int indicatorColor = Color.WHITE;

        private boolean autoStart = false;

        private boolean showProgress = false;

        private int barWidth = 8;

        private int barHeight = 8;

        /**
         * ConfigHolder applies this value in seconds, and only when it is above 0.
         */
        private int timeout = 200;


        private Map<String, String> params;
        private Map<String, String> headers;
        private Map<String, Object> extras;
        private List<okhttp3.Interceptor> interceptors;

        private Builder() {

        }

        public Builder setIndicatorName(String indicatorName) {
            this.indicatorName = indicatorName;
            return this;
        }

        public Builder setIndicatorColor(@ColorInt int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        /**
         * The map is created on first put; as a Hashtable it throws NullPointerException on a null
         * header name or value.
         */
        public Builder putHeader(String header, String value) {
            if (headers == null)
                headers = new Hashtable<>();
            headers.put(header, value);
            return this;
        }

        /**
         * Same lazy creation and null rule as putHeader.
         */
        public Builder putParam(String param, String value) {
            if (params == null)
                params = new Hashtable<>();
            params.put(param, value);
            return this;
        }

        public Builder setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Same lazy creation and null rule as putHeader.
         */
        public Builder putExtra(String key, Object obj) {
            if (extras == null)
                extras = new Hashtable<>();
            extras.put(key, obj);
            return this;
        }

        /**
         * Interceptors keep the order they are added in, which is the order ConfigHolder registers
         * them with the client.
         */
        public Builder addInterceptor(okhttp3.Interceptor interceptor) {
            if (interceptors == null)
                interceptors = new ArrayList<>();
            interceptors.add(interceptor);
            return this;
        }

        public Builder setBarWidth(int barWidth) {
            this.barWidth = barWidth;
            return this;
        }

        public Builder setBarHeight(int barHeight) {
            this.barHeight = barHeight;
            return this;
        }

        public Builder setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }

        /**
         * Each call makes a new config, but configs built from the same builder share its maps and
         * list.
         */
        public LoadingConfig build() {
            return new LoadingConfig(this);
        }
    }

}
