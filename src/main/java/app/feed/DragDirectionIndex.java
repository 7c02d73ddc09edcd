/*
 * Lookup table indexed by direction minus one: DEFAULT maps to 1, BOTTOM to 2, and TOP's slot
 * stays 0.
 */
package app.feed;

public final class DragDirectionIndex {
    public static final int[] INDEX_MAP;

    static {
        INDEX_MAP = new int[DragDirection.values().length];
        INDEX_MAP[DragDirection.DEFAULT - 1] = 1;
        INDEX_MAP[DragDirection.BOTTOM - 1] = 2;
    }
}
