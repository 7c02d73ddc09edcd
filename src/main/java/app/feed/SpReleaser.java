package app.feed;

/**
 * Ends a preference store's launch optimisation: the flag a background task stored for it under
 * its name is turned off once the cold launch has used it, so the next background pass sets it
 * again from the settings.
 */
public final class SpReleaser {
    public static void release(SpKeys sp) {
        if (NamedStartupFeatureFlags.isEnabled(sp.spName)) {
            NamedStartupFeatureFlags.setFlag(false, sp.spName);
        }
    }

    private SpReleaser() {
    }
}
