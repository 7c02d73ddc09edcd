/*
 * Null fallback passed to getObjectOr for the additional bitrate curve config.
 */
package app.feed;

public interface MultiDimBitrateAdditionalConfigDefault {
    com.google.gson.JsonArray DEFAULT = null;
}
