package app.feed;

/**
 * Settings that move tasks between the startup phases of StartupTaskLauncher.
 */
public final class StartupSettings {
    /** The cookie_token_init_opt setting, read once. */
    public static final LazyValue<Integer> cookieTokenInitOpt = LazyFactory.create(new CookieTokenInitOptFlag());

    private StartupSettings() {
    }

    /** When on, PreloadCookieTask runs in the later onError phase instead of onFinish. */
    public static boolean isCookiePreloadEnabled() {
        return cookieTokenInitOpt.getValue() != 0;
    }

    /** When on, UserInfoLoadTask runs early in the onError phase instead of near its end. */
    public static boolean isUserInfoPreload() {
        return ConfigManager2.getBoolean(true, "user_info_init_opt", false);
    }
}
