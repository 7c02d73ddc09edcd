/*
 * Defines the five download states as int constants 1 to 5; DownloadDispatcher uses them to tell
 * finished workers from unfinished ones.
 */
package app.feed;

/** Download states, kept as int constants. */
public final class DownloadState {
    public static final int READY = 1;
    public static final int DOWNLOADING = 2;
    public static final int ERROR = 3;
    public static final int SUCCESS = 4;
    public static final int CANCEL = 5;
    public static final int[] VALUES = {1, 2, 3, 4, 5};

    /**
     * Returns a copy, so changes to the result do not reach VALUES.
     */
    public static int[] values() {
        return VALUES.clone();
    }

    protected DownloadState() {
    }
}
