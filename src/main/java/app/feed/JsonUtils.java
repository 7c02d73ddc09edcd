package app.feed;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Holds lazily resolved shared objects. Each getter casts its lazy value, so a wrong type throws
 * ClassCastException at the call.
 */
public final class JsonUtils {

    /**
     * This is the only instance getter, reached through instance.
     */
    public final CreativeUserInfoProvider getCreativeUserInfoProvider() {
        LazyFactoryValue lazy = creativeUserInfoLazy;
        return (CreativeUserInfoProvider) lazy.getValue();
    }

    public static final Gson getGson() {
        kotlin.Lazy<?> lazy = gsonLazy;
        return (Gson) lazy.getValue();
    }

    public static AppInfoHelper getAppInfoHelper() {
        LazyFactoryValue lazy = appInfoLazy;
        return (AppInfoHelper) lazy.getValue();
    }

    public static final DraftStorage getDraftStorage() {
        LazyFactoryValue lazy = draftStorageLazy;
        return (DraftStorage) lazy.getValue();
    }

    public static final Context getAppContext() {
        LazyFactoryValue lazy = lazyContext;
        return (Context) lazy.getValue();
    }

    /**
     * Has no initializer, so it is null until assigned.
     */
    public static LazyFactoryValue<? extends ArrayList<String>> stringListLazy;
    /** The JSON adapter of the last JsBridge built; each new bridge replaces it. */
    public static JsonAdapter adapter;
    // Not final: the creative tool's initialize installs a fresh lazy Gson.
    public static kotlin.Lazy<?> gsonLazy = LazyFactory
        .lazy(StringTable.getEntry(269));
    public static final LazyFactoryValue draftStorageLazy = LazyFactory
        .lazy(StringTable.getEntry(270));
    public static final LazyFactoryValue creativeUserInfoLazy = LazyFactory
        .lazy(StringTable.getEntry(271));
    public static final LazyFactoryValue lazyContext = LazyFactory
        .lazy(StringTable.getEntry(268));
    public static final LazyFactoryValue appInfoLazy = LazyFactory
        .lazy(StringTable.getEntry(267));
    /**
     * Created after the lazy fields above, following static initializer order.
     */
    public static final JsonUtils instance = new JsonUtils();

    /** The host's services as the creative tool sees them (its settings through getConfig()). */
    public static final AppServices application = AppServices.instance;

    /** The app's shared Gson, used to read and write the settings. */
    public final Gson converter = AppGsonConverter.getGson();

    /**
     * Holder of the service a creation flow keeps here; nothing in the app puts one in, and
     * CreationActivity.onDestroy releases it when the flow ends.
     */
    public final StrongValueHolder<Object> service = new StrongValueHolder<>(null);

    public final ReleasableValueHolder<Object> getService() {
        return service;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return AppGsonConverter.fromJson(json, type);
    }

    /** Puts the value, ignoring a null object or a failed put. */
    public static void putSafely(org.json.JSONObject json, String key, Object value) {
        CrashJsonUtils.put(json, key, value);
    }

    /** Shapes a report's JSON object before it is sent. */
    public interface Transformer {
        org.json.JSONObject transform(org.json.JSONObject json);
    }

    /** The transformer reports go through; it sends the object unchanged. */
    public static Transformer transformer = json -> json;

    /** The object as the transformer shapes it; a null transformer leaves it unchanged. */
    public static org.json.JSONObject transform(org.json.JSONObject json, Transformer transformer) {
        return transformer != null ? transformer.transform(json) : json;
    }

    /**
     * Copies source into target as one level: the value of a nested object's key goes under the
     * path of keys leading to it, joined with separator and started with prefix (none when
     * prefix is empty). For example {"a":{"b":1}} with separator "." gives "a.b": 1.
     */
    public static void flatten(org.json.JSONObject source, org.json.JSONObject target, String prefix, String separator) {
        if (source == null || target == null) {
            return;
        }
        java.util.Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String path = prefix == null || prefix.isEmpty() ? key : prefix + separator + key;
            Object value = source.opt(key);
            if (value instanceof org.json.JSONObject) {
                flatten((org.json.JSONObject) value, target, path, separator);
            } else {
                CrashJsonUtils.put(target, path, value);
            }
        }
    }

    /** The value as JSON text, written by the bridge's encoder. */
    public static String toJsonString(JsonEncoder encoder, Object value) {
        return encoder.encode(value);
    }

    /** The value as a JSON object when it is one (or a map); null for anything else. */
    @SuppressWarnings("unchecked")
    public static org.json.JSONObject toJsonObject(Object value) {
        if (value instanceof org.json.JSONObject) {
            return (org.json.JSONObject) value;
        }
        return value instanceof java.util.Map ? new org.json.JSONObject((java.util.Map<String, ?>) value) : null;
    }

    /** The key's value as a whole number (numeric text counts); null when missing or not a number. */
    public static Integer optInteger(org.json.JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
