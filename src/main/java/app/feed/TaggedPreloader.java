package app.feed;

/**
 * Keeps the sources that may be preloaded, each with a backup url, and tells listeners about
 * preloads.
 */
public interface TaggedPreloader {
    void addListener(PreloadListener listener);

    void registerSource(PlayItem source, String backupUrl);
}
