/*
 * Null PlayerPreloadConfig fallback, the same value as StartupPreloadConfigDefault.
 */
package app.feed;

public interface StartupPreloadConfigDefaultC {
    PlayerPreloadConfig DEFAULT = null;
}
