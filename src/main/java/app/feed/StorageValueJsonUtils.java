/*
 * Parses JSON strings into the given class through one shared Gson instance.
 */
package app.feed;

import com.google.gson.Gson;

public final class StorageValueJsonUtils {
    public static final Gson gson = new Gson();

    public static <T> T fromJson(String str, Class<T> cls) {
        return gson.fromJson(str, cls);
    }

}
