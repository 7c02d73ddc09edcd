/*
 * Null fallback passed to getObjectOr for the global bitrate curve config.
 */
package app.feed;

public interface MultiDimBitrateCurveGlobalConfigDefault {
    com.google.gson.JsonArray DEFAULT = null;
}
