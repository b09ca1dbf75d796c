package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the requests, the responses and what is kept in the preferences.
 */
public class JsonUtils {
    public static final JsonUtils instance = new JsonUtils();
    public final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return instance;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
