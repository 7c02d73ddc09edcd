/*
 * Reports whether the email age gate flag is on: false whenever dynamic settings are enabled,
 * otherwise the fix_email_age_gate boolean from LayeredConfigManager.
 */
package app.feed;

public final class EmailAgeGate {

    public static boolean isEnabled() {
        if (DynamicSettingsFlag.isDynamicSettingsEnabled()) {
            return false;
        }
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "fix_email_age_gate", false);
    }

}
