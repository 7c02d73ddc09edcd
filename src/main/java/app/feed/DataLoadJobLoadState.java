/*
 * Integer constants for a data-load job's states, numbered 1 to 4 from DEFAULT through FINISHED.
 */
package app.feed;

public final class DataLoadJobLoadState {
    public static final int DEFAULT = 1;
    public static final int PREPARE = 2;
    public static final int LOADING = 3;
    public static final int FINISHED = 4;
    public static final int[] VALUES = new int[]{1, 2, 3, 4};

    /**
     * Returns a copy, so callers cannot alter the shared VALUES array.
     */
    public static int[] values() {
        return (int[]) VALUES.clone();
    }

    protected DataLoadJobLoadState() {
        super();
    }
}
