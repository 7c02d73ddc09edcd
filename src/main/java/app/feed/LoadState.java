/*
 * Int constants for feed load states, numbered 1 to 6; values returns a clone of STATES, so
 * callers cannot change the shared array.
 */
package app.feed;

/**
 * 加载状态常量。
 */
public final class LoadState {
    public static final int DATA_FAILED = 5;
    public static final int DATA_SUCCESS = 6;
    public static final int IDLE = 1;
    public static final int REQUEST_LOADING_NO_UI = 4;
    public static final int REQUEST_LOADING_UI = 3;
    public static final int REQUEST_PRELOADING = 2;
    public static final int[] STATES = {1, 2, 3, 4, 5, 6};

    public static int[] values() {
        return (int[]) STATES.clone();
    }

    protected LoadState() {
    }
}
