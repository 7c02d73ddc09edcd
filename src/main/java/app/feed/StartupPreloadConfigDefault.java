/*
 * Null fallback for the startup preload config object.
 */
package app.feed;

public interface StartupPreloadConfigDefault {
    PlayerPreloadConfig DEFAULT = null;
}
