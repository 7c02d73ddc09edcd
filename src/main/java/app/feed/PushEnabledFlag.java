package app.feed;

/** Whether in-app pushes are on; the push settings switch them off. */
public final class PushEnabledFlag {
    public static volatile boolean enabled = true;

    private PushEnabledFlag() {
    }
}
