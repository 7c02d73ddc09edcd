package app.feed;

/**
 * Whether one-tap sign-in through the partner app may be offered. The partner app's sign-in SDK
 * is not part of this build, so it may not.
 */
public final class OneTapFlags {
    private OneTapFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
