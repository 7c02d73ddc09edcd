/*
 * States are plain int constants 1 to 4. values returns a clone of ALL, so callers cannot change
 * the shared array.
 */
package app.feed;

/**
 * Request lifecycle states used by deeplink handling.
 */
public final class DeeplinkRequestState {
    public static final int NO_REQUEST = 1;
    public static final int REQUEST_SENT = 2;
    public static final int REQUEST_SUCCEEDED = 3;
    public static final int REQUEST_FAILED = 4;
    public static final int[] ALL = new int[]{1, 2, 3, 4};

    public static int[] values() {
        return (int[]) ALL.clone();
    }

    protected DeeplinkRequestState() {
    }

}
