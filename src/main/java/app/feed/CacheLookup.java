package app.feed;

/**
 * Finds the cached file of a video source. PreloadStrategy.getCachedPath asks it through
 * ISimKitConfig.getCacheLookup.
 */
public interface CacheLookup {
    /** The path of the source's cached file, or null (or empty) when it is not cached. */
    String getCachePath(String key);
}
