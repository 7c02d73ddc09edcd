package common;

/**
 * How far the engine has preloaded one media file: its cache key (and the key to fall back on),
 * the bytes cached so far out of the media size, and the tag the result is reported under.
 */
public class PreloadProgress {
    public String key;
    public String fallbackKey;
    public long cachedSize;
    public long mediaSize;
    public String result;
    /**
     * The engine's preload task this progress belongs to, told of each new progress; nothing in
     * the app fills it, so it stays null.
     */
    public Task task;

    /** A preload task that is told when its progress changes. */
    public interface Task {
        void notifyProgress();
    }
}
