package app.feed;

public final class DebugFlags {
    public static boolean directShareViewOptForCountry = false;
    /**
     * Read once at class load; later changes to AppEnvironmentHolder.initialized are not seen.
     */
    public static final boolean DEBUG = AppEnvironmentHolder.initialized;

    static {
        ConfigManager2.getInstance();
        directShareViewOptForCountry = ConfigManager2.getBoolean(true, "direct_share_view_opt_for_country", false);
    }
}
