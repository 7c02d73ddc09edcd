package app.feed;

/** Whether PushInitializer has already tried to hook the main thread's message handler. */
public final class ActivityHookGuard {
    public static volatile boolean hooked;

    private ActivityHookGuard() {
    }
}
