/*
 * Login panel kinds; LoginPanelLauncher uses the first two names as fragment tags.
 */
package app.feed;

public enum LoginPanelType {
    NATIVE_LOGIN_PANEL,
    SAVE_LOGIN_PANEL,
    TIKTOK_ONE_TAP_LOGIN_PANEL
}
