/*
 * Null fallback passed to getObjectOr for the bitrate priority config.
 */
package app.feed;

public interface MultiDimBitratePriorityConfigDefault {
    com.google.gson.JsonArray DEFAULT = null;
}
