package app.feed;

/**
 * Launch records kept for new users.
 */
public final class LaunchTracer {
    private LaunchTracer() {
    }

    /** True on a new user's first launch, when the time the user first reached home is stored. */
    public static boolean shouldRecordNewUser() {
        return NewUserDetector.isNewUser();
    }
}
