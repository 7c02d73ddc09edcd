package app.feed;

/**
 * Whether the dual-user one-tap login guidance is on (DualLoginSettings).
 */
public final class dualUserEnabled {
    private dualUserEnabled() {
    }

    public static boolean isEnabled() {
        return DualLoginSettings.enabled;
    }
}
