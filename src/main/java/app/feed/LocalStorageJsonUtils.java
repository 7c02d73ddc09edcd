/*
 * Parses JSON text into the given class through a single shared Gson object.
 */
package app.feed;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class LocalStorageJsonUtils {

    public static final Gson gson = new Gson();

    public static <T> T fromJson(@NotNull String str, @NotNull Class<T> cls) {
        T jsonObj = gson.fromJson(str, cls);
        return jsonObj;
    }
}
