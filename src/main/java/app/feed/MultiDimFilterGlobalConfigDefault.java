/*
 * Null fallback passed to getObjectOr for the global filter config.
 */
package app.feed;

public interface MultiDimFilterGlobalConfigDefault {
    com.google.gson.JsonArray DEFAULT = null;
}
