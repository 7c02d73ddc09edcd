package app.feed;

/**
 * The steps an edit session's install goes through, as carried by EditState.state.
 */
public final class EditStatus {

    private EditStatus() {
    }

    public static final int ON_READY = 1;

    public static final int ON_DOWNLOADING = 2;

    public static final int ON_SUCCESS = 3;

    public static final int ON_FAILURE = 4;

    public static final int ON_CANCEL = 5;

    // Sent last, after success, failure or cancel.
    public static final int ON_COMPLETE = 6;

    /** Every status, in step order. */
    public static int[] values() {
        return new int[]{ON_READY, ON_DOWNLOADING, ON_SUCCESS, ON_FAILURE, ON_CANCEL, ON_COMPLETE};
    }
}
