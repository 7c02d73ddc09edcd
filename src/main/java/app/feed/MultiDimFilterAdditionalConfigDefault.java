/*
 * Null fallback passed to getObjectOr for the additional filter config.
 */
package app.feed;

public interface MultiDimFilterAdditionalConfigDefault {
    com.google.gson.JsonArray DEFAULT = null;
}
