/*
 * Turns an OkHttp response body into a typed value for OkGo requests, using the Gson helpers in
 * Convert. convertResponse takes the target type from the Type or Class given at construction, or
 * from the type argument of an anonymous subclass, and routes it to one of three parsers by the
 * shape of that type. The parsers read the body as a character stream, close the response after
 * Gson finishes, and return null when there is no body. Result<Void> goes through SimpleResponse,
 * and other Results report a non-success code on HermesEventBus.
 */
package krt.wid.http;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.IndexedValue;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class JsonConvert<T> implements Converter<T> {

    /**
     * Resolved target type; once it is filled from the superclass, later calls reuse it without
     * looking it up again.
     */
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        //以下代码是通过泛型解析实际参数,泛型必须传
        if (type == null) {
            if (clazz == null) {
                // Needs an instance of a subclass such as new JsonConvert<Foo>(){}; otherwise the
                // superclass is not parameterized and the cast fails.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else return parseClass(response, clazz);
        }
        if (type instanceof ParameterizedType)
            return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class) {
            return parseClass(response, (Class) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * 对返回数据进行解析
     * 按 Class 类型解析
     */

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        // String, JSONObject and JSONArray are read whole with body.string() and returned before
        // the reader is used; only other classes go through Gson.
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class)
            return (T) body.string();
        if (rawType == JSONObject.class)
            return (T) new JSONObject(body.string());
        if (rawType == JSONArray.class)
            return (T) new JSONArray(body.string());
        T data = Convert.fromJson(jsonReader, rawType);
        response.close();
        return data;
    }
    /**
     * 对返回数据进行解析
     * 泛型使用传进来的
     */

    private T parseType(Response response, Type type) throws Exception {
        if (type == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = Convert.fromJson(jsonReader, type);
        response.close();
        return data;
    }



    /**
     * 对返回数据进行具体解析
     * Result格式化
     */

    private T parseParameterizedType(Response response, ParameterizedType type)
            throws Exception {
        if (type == null)
            return null;
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();
        // Only the first type argument is inspected, so Result<Void> and Result<User> are told
        // apart here.
        Type typeArgument = type.getActualTypeArguments()[0];
        if (rawType == Result.class) {
            if (typeArgument == Void.class) {
                // Void data is parsed into SimpleResponse and converted with toResultResponse()
                // instead of being parsed as Result.
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toResultResponse();
            } else {
                Result JavaBeanResponse = Convert
                        .fromJson(jsonReader, type);
                response.close();
                // A non-success code posts IndexedValue(0, code) on HermesEventBus. The Result is
                // still returned, not thrown.
                if(!JavaBeanResponse.isSuccess()){
                    HermesEventBus.getDefault().post(new IndexedValue(0,JavaBeanResponse.code));
                }
                return (T) JavaBeanResponse;
            }
        } else {
            T data = Convert.fromJson(jsonReader, type);
            response.close();
            return data;
        }

    }



}
