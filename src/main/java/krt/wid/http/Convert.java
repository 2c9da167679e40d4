/*
 * Wraps one shared Gson instance behind static helpers so callers can parse JSON from strings,
 * readers and JsonReaders into a class or a full generic Type, and serialize objects back. Every
 * call goes through create(), which hands back the instance held in GsonHolder rather than
 * building a new one. The formatJson helpers re-parse JSON into a tree and print it with the
 * pretty printer from PrettyGsonProvider.
 */
package krt.wid.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

import unnamed.PrettyGsonProvider;

public class Convert {
    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT)
            throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }
    public static <T> T fromJson(String json, Type typeOfSrc){
        return create().fromJson(json, typeOfSrc);
    }
    public static <T> T fromJson(JsonReader reader, Type typeOfT)
            throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader,typeOfT);
    }
    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }


    public static String toJson(Object object) {
        return create().toJson(object);
    }
    public static String toJson(Object object,Type type) {
        return create().toJson(object,type);
    }


    static class GsonHolder {
        private static Gson gson = new Gson();

        private GsonHolder() {
        }
    }

    /**
     * Any parse or print failure returns the input string unchanged, so malformed JSON passes
     * through as-is.
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(json);
            return PrettyGsonProvider.get().toJson(je);
        }catch (Exception e){
            return json;
        }
    }
    /**
     * Serializes with the shared Gson first and then re-parses the result; on failure it returns
     * the exception message instead of JSON, unlike the String overload.
     */
    public static String formatJson(Object object) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(toJson(object));
            return PrettyGsonProvider.get().toJson(je);
        }catch (Exception e){
            return e.getMessage();
        }
    }
}
