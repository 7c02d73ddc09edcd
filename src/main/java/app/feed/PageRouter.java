/*
 * Opens a half-screen panel for a URL. The panel name picks a panel type, and the type and launch
 * mode pick a panel mode. Login panels also record where the user came from, and the resulting
 * config goes to ShareManager's panel opener.
 */
package app.feed;

import android.net.Uri;

public final class PageRouter {
    public static void openPage(String url, int panelHeight, String panelName, String launchMode, PanelLifecycleCallback panelCallback3) {
        HalfScreenPanelType panelType;
        int panelMode;
        LoginRequestConfig loginRequestConfig;
        // Switching on a string throws NullPointerException for null, so panelName must be
        // non-null. "share_profile_base" maps to PROFILE just like "profile", and unknown names
        // map to OTHER.
        switch (panelName) {
            case "comment":
                panelType = HalfScreenPanelType.COMMENT;
                break;
            case "login":
                panelType = HalfScreenPanelType.LOGIN;
                break;
            case "login_select_account":
                panelType = HalfScreenPanelType.LOGIN_SELECT_ACCOUNT;
                break;
            case "profile":
                panelType = HalfScreenPanelType.PROFILE;
                break;
            case "select_contact":
                panelType = HalfScreenPanelType.SELECT_CONTACT;
                break;
            case "share":
                panelType = HalfScreenPanelType.SHARE;
                break;
            case "share_profile":
                panelType = HalfScreenPanelType.SHARE_PROFILE;
                break;
            case "share_profile_base":
                panelType = HalfScreenPanelType.PROFILE;
                break;
            case "spec_banner_panel":
                panelType = HalfScreenPanelType.SPEC_BANNER_PANEL;
                break;
            case "share_video":
                panelType = HalfScreenPanelType.SHARE_VIDEO;
                break;
            default:
                panelType = HalfScreenPanelType.OTHER;
                break;
        }
        // Comment and both login types always open as ACTIVITY. Other types do so only for launch
        // mode "singleton" or "activity", and any other mode gives ONE_OFF; for those types
        // launchMode must be non-null.
        switch (panelType) {
            case LOGIN_SELECT_ACCOUNT:
            case LOGIN:
            case COMMENT:
                panelMode = PanelMode.ACTIVITY;
                break;
            default:
                switch (launchMode) {
                    case "singleton":
                    case "activity":
                        panelMode = PanelMode.ACTIVITY;
                        break;
                    default:
                        panelMode = PanelMode.ONE_OFF;
                        break;
                }
        }
        // A missing enter_from or enter_method parameter is stored as "", overwriting values left
        // by an earlier login.
        if (panelType == HalfScreenPanelType.LOGIN || panelType == HalfScreenPanelType.LOGIN_SELECT_ACCOUNT) {
            Uri uri = Uri.parse(url);
            String queryParameter = uri.getQueryParameter("enter_from");
            if (queryParameter == null) {
                queryParameter = "";
            }
            String queryParameter2 = uri.getQueryParameter("enter_method");
            if (queryParameter2 == null) {
                queryParameter2 = "";
            }
            EnterFromConstants.enterFrom = queryParameter;
            EnterFromConstants.enterMethod = queryParameter2;
        }
        // The first argument is true for every mode except ONE_OFF. For example, "share" with
        // "singleton" gives SHARE in ACTIVITY mode and a config carrying panelHeight.
        LoginRequestConfig loginRequestConfig2 = new LoginRequestConfig(panelMode != PanelMode.ONE_OFF, 0, panelHeight, false, true, panelType, false, false, panelName, 128);
        // Login panels use the shared FullHeightPanelParams config, so panelHeight has no effect
        // for them.
        if (panelType == HalfScreenPanelType.LOGIN || panelType == HalfScreenPanelType.LOGIN_SELECT_ACCOUNT) {
            loginRequestConfig = FullHeightPanelParams.INSTANCE;
        } else {
            loginRequestConfig = loginRequestConfig2;
        }
        ShareManager.holder.get().openPanel(panelMode, panelType, url, loginRequestConfig, panelCallback3);
    }
}
