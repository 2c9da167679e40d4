/*
 * Wraps fastjson parsing and serialization in static helpers. Each parse helper catches any
 * exception, prints its stack trace and returns null, so callers must check for null instead of
 * catching errors. toJson has no such guard and lets exceptions reach the caller.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {
    /**
     * 获取json中的字段值
     */
    public static String getString(String json, String key) {
        String value = null;
        try {
            // Malformed input, or any other exception raised by the lookup, leaves value null.
            JSONObject jsonObj = JSON.parseObject(json);
            value = jsonObj.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 解析json成实体
     */
    public static <T> T parseObject(String response, Class<T> cla) {
        T obj = null;
        try {
            obj = JSON.parseObject(response, cla);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 解析json成实体
     */
    public static <T> T parseObjectType(String response, Type type) {
        T obj = null;
        try {
            // A Type can describe a generic target, such as a list of entities, which a plain
            // Class cannot.
            obj = JSON.parseObject(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 解析json数组成实体数组
     */
    public static <T> List<T> parseArray(String response, Class<T> cla) {
        List<T> obj = null;
        try {
            // On failure the result is null, not an empty list.
            obj = JSON.parseArray(response, cla);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 把object转成json串
     */
    public static <T> String toJson(T object) {
        // There is no try block here, unlike the parsers, so serialization errors propagate.
        return JSON.toJSONString(object);
    }
}
