package app;

/**
 * Whether the scheduler boost was granted to this process and is still held; JatoPriorityRunnable
 * gives it back (clears SchedBoostFlags.enabled) when it is.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean check() {
        return SchedBoostFlags.enabled;
    }
}
