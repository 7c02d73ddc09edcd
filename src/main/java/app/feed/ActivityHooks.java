package app.feed;

/** Holds the one activity hook the app installs, if any; null while none is installed. */
public final class ActivityHooks {
    public static ActivityHook current;

    private ActivityHooks() {
    }
}
