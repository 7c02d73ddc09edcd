/*
 * Six lifecycle step codes, INIT 1 through RELEASE 6. values() returns a copy, so changing the
 * returned array leaves VALUES intact.
 */
package app.feed;

public final class StepState {
    public static final int INIT = 1;
    public static final int PAUSE = 3;
    public static final int RELEASE = 6;
    public static final int RESUME = 4;
    public static final int START = 2;
    public static final int STOP = 5;
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6};

    protected StepState() {
    }

    public static int[] values() {
        return (int[]) VALUES.clone();
    }
}
