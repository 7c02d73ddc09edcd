package app.feed;

public final class DebugFlags {
    public static boolean directShareViewOptForCountry = false;

    static {
        ConfigManager2.getInstance();
        directShareViewOptForCountry = ConfigManager2.getBoolean(true, "direct_share_view_opt_for_country", false);
    }
}
