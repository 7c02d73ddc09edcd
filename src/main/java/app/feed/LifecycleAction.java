/*
 * Lifecycle actions as int constants 1 to 4. values returns a clone of ALL, so the shared array
 * stays unchanged.
 */
package app.feed;

public final class LifecycleAction {
    public static final int OPEN = 1;
    public static final int CLOSE = 2;
    public static final int PAUSE = 3;
    public static final int RESUME = 4;
    public static final int[] ALL = new int[]{1, 2, 3, 4};

    public static int[] values() {
        return (int[]) ALL.clone();
    }

    protected LifecycleAction() {
    }

}
