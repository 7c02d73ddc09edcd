package app.feed;

/**
 * Settings that move tasks between the startup phases of StartupTaskLauncher.
 */
public final class StartupSettings {
    /** The cookie_token_init_opt setting, read once. */
    public static final LazyValue<Integer> cookieTokenInitOpt = LazyFactory.create(new CookieTokenInitOptFlag());

    /** Whether the player kit task is registered before the first frame ("wait_for_player_init", on when unset), read once. */
    public static final LazyValue<Boolean> waitForPlayerInit =
            LazyFactory.create(() -> LayeredConfigManager.getBoolean(true, "wait_for_player_init", true));

    private StartupSettings() {
    }

    /**
     * Plain stand-in for the settings-server switch that, when on, runs the statistic logger, common
     * params and player preload tasks in onFinish and the player kit task in onError, instead of the
     * other way round: its key appears nowhere in the tree, so it answers its absent state (off).
     */
    public static boolean isSplitStartupEnabled() {
        return false;
    }

    /** When on, PreloadCookieTask runs in the later onError phase instead of onFinish. */
    public static boolean isCookiePreloadEnabled() {
        return cookieTokenInitOpt.getValue() != 0;
    }

    /** When on, UserInfoLoadTask runs early in the onError phase instead of near its end. */
    public static boolean isUserInfoPreload() {
        return LayeredConfigManager.getBoolean(true, "user_info_init_opt", false);
    }
}
