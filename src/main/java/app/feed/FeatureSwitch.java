package app.feed;

import android.content.Context;

/**
 * A feature switch answers whether a feature, a key or a key/value pair is on; a switch that
 * overrides nothing leaves everything off. The static methods are the native library loader
 * (the "Librarian" of the loaders' logs) that library loaders hand a name to, under the names each
 * caller gave the step: every one loads the library of that name.
 */
public interface FeatureSwitch {

    default boolean isEnabled() {
        return false;
    }

    default boolean isKeyEnabled(String key) {
        return false;
    }

    default boolean isKeyValueEnabled(String key, String value) {
        return false;
    }

    default String getStringValue(String key) {
        return "";
    }

    /** Loads lib{name}.so; the flag and the context are the caller's request to load it for that context. */
    static void loadLibrary(String name, boolean withContext, Context context) {
        System.loadLibrary(name);
    }

    static void loadLibrary(String name) {
        loadLibrary(name, false, null);
    }

    static void enable(String name, boolean withContext, Context context) {
        loadLibrary(name, withContext, context);
    }

    static void enable(String name) {
        loadLibrary(name);
    }

    static void setFeature(String name, boolean withContext, Context context) {
        loadLibrary(name, withContext, context);
    }

    static void report(String name, boolean withContext, Context context) {
        loadLibrary(name, withContext, context);
    }

    static void report(String name) {
        loadLibrary(name);
    }

    static void record(String name, boolean withContext, Context context) {
        loadLibrary(name, withContext, context);
    }

    static void handleMessage(String name, boolean withContext, Context context) {
        loadLibrary(name, withContext, context);
    }

    static void prepare(String name, boolean withContext, String unused) {
        loadLibrary(name);
    }

    static void apply(String name) {
        loadLibrary(name);
    }
}
