/*
 * Int constants 1 to 3 for drag directions; values() returns a fresh copy, so callers cannot
 * change ALL.
 */
package app.feed;

public final class DragDirection {

    public static final int DEFAULT = 1;

    public static final int BOTTOM = 2;

    public static final int TOP = 3;

    public static final int[] ALL = new int[]{
            DEFAULT, BOTTOM, TOP
    };

    public static int[] values() {
        return ALL.clone();
    }

    protected DragDirection() {
    }
}
