package app.feed;

/**
 * The switch for the platform optimisations of API 28 and up (FlippedTask, QueuedWorkOptTask in
 * place of HookV2OptTask). Nothing in the app turns it on, so the hook path runs.
 */
public final class isAndroidOptEnabled {
    public static volatile boolean enabled;

    private isAndroidOptEnabled() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
