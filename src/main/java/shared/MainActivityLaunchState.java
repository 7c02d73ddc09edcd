package shared;

/**
 * Whether this launch is the first one that reached the home activity. The boot report reads
 * the stored flag once and keeps the answer here for the rest of the process.
 */
public final class MainActivityLaunchState {
    public static boolean checkEnabled = true;
    /** Null until the boot report has read the stored flag. */
    public static Boolean firstLaunchActivity;
}
