/*
 * Enables dynamic login channels only when the dynamic settings flag is off and the
 * login_channel_dynamic_settings experiment returns true.
 */
package app.feed;

public final class LoginChannelDynamicFlag {

    public static boolean isLoginChannelDynamicEnabled() {
        if (DynamicSettingsFlag.isDynamicSettingsEnabled()) {
            return false;
        }
        ABTestManager.getInstance();
        return ABTestManager.getBoolean(true, "login_channel_dynamic_settings", false);
    }
}
