package app.feed;

/**
 * Whether a failed reflective call may be retried through a direct method lookup (the "double
 * reflect" of LocaleReflector).
 */
public final class ReflectFlags {
    public static boolean enabled = true;

    private ReflectFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
