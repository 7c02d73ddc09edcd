/*
 * Captures the inverse of the dynamic settings flag once, when the class is initialized.
 */
package app.feed;

public final class LoginDynamicDisabledFlag {
    public static final boolean loginDynamicDisabled;

    static {
        loginDynamicDisabled = !DynamicSettingsFlag.isDynamicSettingsEnabled();
    }
}
