package common;

/** Receives the engine's notices about one preload item. */
public interface PreloadItemCallback {
    void preloadItemInfo(PreloadItemInfo info);
}
