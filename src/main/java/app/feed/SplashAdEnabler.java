package app.feed;

/** Whether the splash ad is set up and shown at launch. Off unless the settings turn it on. */
public final class SplashAdEnabler {
    private SplashAdEnabler() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "splash_ad_enabled", false);
    }
}
