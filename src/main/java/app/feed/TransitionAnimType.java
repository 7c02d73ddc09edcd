/*
 * Integer constants for the four transition animation slots, numbered 1 to 4 and returned in that
 * order by values().
 */
package app.feed;

public final class TransitionAnimType {
    protected TransitionAnimType() {}

    static {
        ENTER = 1;
        EXIT = 2;
        POP_ENTER = 3;
        POP_EXIT = 4;
        animIds = new int[]{1, 2, 3, 4};
    }

    public static final int ENTER;
    public static final int EXIT;
    public static final int POP_ENTER;
    public static final int POP_EXIT;
    public static final int[] animIds;

    public static int[] values() {
        // Returns a clone, so callers cannot change the shared array.
        return (int[]) animIds.clone();
    }
}
