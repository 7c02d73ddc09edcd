/*
 * Reads enable_token_manager_exp once at class load; false when it is unset.
 */
package app.feed;

public final class TokenManagerExperiment {
    public static Boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "enable_token_manager_exp", false);
    }
}
