package app.feed;

/**
 * One copy of cached media data out of the data loader; listener, when set, hears how it ended.
 */
public final class CopyTask {
    public Listener listener;

    /** Told once when the copy ends: whether it succeeded, the loader's code and message. */
    public interface Listener {
        void onComplete(boolean success, int code, String message);
    }
}
