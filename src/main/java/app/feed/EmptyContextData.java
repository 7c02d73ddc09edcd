/*
 * Context with no parent and no services: lookups return null or an empty string, the application
 * object serves as context, and isEnabled reports false.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EmptyContextData implements FeedContext {

    public static final EmptyContextData INSTANCE = new EmptyContextData();

    /**
     * Static, so every EmptyContextData instance reads and writes this one map.
     */
    public static final Map<String, String> params = new LinkedHashMap<>();

    @Override
    public final <K extends BaseApi> K findService(Class<K> clazz) {
        return null;
    }

    @Override
    public final FeedContext getParent() {
        return null;
    }

    /**
     * Missing keys and null values both come back as an empty string.
     */
    @Override
    public final String getParam(String str) {

        String value = params.get(str);
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Writes go through INSTANCE and land in the same static map.
     */
    @Override
    public final void putFromUri(String key, Uri uri) {

        String value = uri.getQueryParameter(key);
        if (value != null) {
            INSTANCE.putParam(key, value);
        }
    }

    @Override
    public final void putParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public final void putFromJson(String key, JSONObject json) {

        String value = json.optString(key);
        putParam(key, value);
    }

    @Override
    public final Context getContext() {
        return AppEnvironmentHolder.application;
    }

    /**
     * Returns null rather than an empty list, unlike BaseContextData, so callers must check for
     * null.
     */
    @Override
    public final <K extends BaseApi> List<K> findServices(Class<K> clazz) {
        return null;
    }

    @Override
    public final BaseProcessorActivity getNavigator() {
        return null;
    }

    @Override
    public final LifecycleOwner getDataSource() {
        return null;
    }

    @Override
    public final boolean isEnabled() { return false; }
}
