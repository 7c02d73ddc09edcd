package app.feed;

public final class TokenManagerExperiment {
    /**
     * Boxed Boolean filled once at class load, with false as the fallback.
     */
    public static Boolean enabled;

    static {
        ConfigManager2.getInstance();
        enabled = ConfigManager2.getBoolean(true, "enable_token_manager_exp", false);
    }
}
