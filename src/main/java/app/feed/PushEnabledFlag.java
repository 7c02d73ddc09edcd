package app.feed;

/** Whether in-app pushes are on; the push settings switch them off. */
public final class PushEnabledFlag {
    public static volatile boolean enabled = true;

    /** The value of the "social_interactive_in_app_push" setting that switches them off (a missing setting reads as 0). */
    public static final int enabledValue = 0;

    private PushEnabledFlag() {
    }
}
