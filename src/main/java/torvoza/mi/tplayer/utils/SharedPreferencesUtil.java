/*
 * Serialises lists to JSON with Gson under a caller's key and reads them back element by element
 * as the given class. getInstance opens the file only on its first call, so later calls keep that
 * first file whatever name they pass.
 */
package torvoza.mi.tplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept as JSON in one preference file (chat list cache). Until getInstance has been called
 * nothing is kept: reads answer an empty list.
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private static SharedPreferences sp;

    public static SharedPreferencesUtil getInstance(Context context, String name) {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return instance;
    }

    public static <T> void putListData(String key, List<T> list) {
        if (sp != null) sp.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static <T> List<T> getListData(String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = sp == null ? null : sp.getString(key, null);
        if (json == null) return list;
        Gson gson = new Gson();
        // Each element is decoded on its own with cls, because the List<T> element type is erased
        // at runtime. A stored value that is not a JSON array makes getAsJsonArray throw.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) list.add(gson.fromJson(element, cls));
        return list;
    }
}
