package app.feed;

/**
 * The settings-server switch of the splash preference store taking part in the launch optimisation
 * (background tasks copy it into NamedStartupFeatureFlags under SpKeys.SplashSP): the int "splash_ad_sp_opt",
 * on when not 0 (off when unset).
 */
public final class SplashFlagProvider {
    public static boolean getFlag() {
        return ABTestManager.getInt(true, "splash_ad_sp_opt", 0) != 0;
    }

    private SplashFlagProvider() {
    }
}
