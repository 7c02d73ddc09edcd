/*
 * Names the dialogs that PanelController shows, dismisses and queries by type.
 */
package app.feed;

public enum DialogType {
    DATA_SAVER_SHEET,
    OPTIONS_DIALOG,
    TIKTOK_LOGIN_DIALOG,
    NATIVE_LOGIN_DIALOG,
    NATIVE_SAVE_LOGIN_DIALOG,
    CAMERA_PROMOTION_DIALOG;
}
