package krt.wid.http;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * OkGo callback that parses the body with JsonConvert and shows nothing. The target type is the
 * one given, or else the type argument of the anonymous subclass (new JsonCallback<Foo>(){...}).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }
}
