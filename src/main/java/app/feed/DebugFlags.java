package app.feed;

public final class DebugFlags {
    public static boolean directShareViewOptForCountry = false;
    /**
     * Read once at class load; later changes to AppEnvironmentHolder.initialized are not seen.
     */
    public static final boolean DEBUG = AppEnvironmentHolder.initialized;

    static {
        LayeredConfigManager.getInstance();
        directShareViewOptForCountry = LayeredConfigManager.getBoolean(true, "direct_share_view_opt_for_country", false);
    }
}
