/*
 * Holds the single flag value 1. values() returns a copy, so changing it leaves VALUES unchanged.
 */
package app.feed;

/* Int-backed enum values */
public final class TaskExecFlag {
    public static final int TASK_EXEC = 1;
    public static final int[] VALUES = {1};

    public static int[] values() {
        return (int[]) VALUES.clone();
    }

    protected TaskExecFlag() {
    }
}
