package common;

import app.feed.EngineError;

/**
 * What the video engine reports about one preloaded item: its cache key, the downloaded offset
 * (state) and the progress reached, the tag the preload was started with, and the error if the
 * preload failed.
 */
public class PreloadStatus {
    public String key;
    public long state;
    public long progress;
    public String tag;
    public EngineError error;

    public long getProgress() {
        return progress;
    }
}
