package app;

/** Whether the scheduler boost of the Jato priority work is on; a Jato boost turns it off. */
public final class SchedBoostFlags {
    public static boolean enabled;

    private SchedBoostFlags() {
    }
}
