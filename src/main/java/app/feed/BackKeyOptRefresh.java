package app.feed;

public final class BackKeyOptRefresh {
    public static boolean isBackKeyOptRefreshEnabled() {
        ConfigManager2.getInstance();
        // Only exactly 1 enables the refresh. 0, 2 or any other value means off.
        return ConfigManager2.getInt(true, "ul_back_key_opt_refresh", 0) == 1;
    }
}
