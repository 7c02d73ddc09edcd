/*
 * Reads half-screen panel options from bridge parameters, maps the type string to a
 * HalfScreenPanelType, picks a PanelMode, then asks the ShareManager holder to open the panel with
 * the schema and callback. Login types also copy enter_from and enter_method from the schema into
 * EnterFromConstants, and pass FullHeightPanelParams.INSTANCE instead of the config built here.
 */
package app.feed;

import android.net.Uri;

public final class PanelOpenHandler {
    public static void openPanel(final MapReader bridgeParams, final PanelLifecycleCallback callback) {
        String string = ParamUtils.getString(bridgeParams, "schema", "");
        int int1 = ParamUtils.getInt(bridgeParams, "borderRadius", 0);
        final int int2 = ParamUtils.getInt(bridgeParams, "height", 0);
        // forceDim is true when the key is missing; when the key is present its value is used,
        // with false as the fallback.
        final boolean boolean1 = bridgeParams.has("forceDim") ? ParamUtils.getBoolean(bridgeParams, "forceDim", false) : true;
        ParamUtils.getString(bridgeParams, "background", "");
        String string3 = ParamUtils.getString(bridgeParams, "type", "");
        final String string4 = ParamUtils.getString(bridgeParams, "level", "");
        boolean boolean2 = ParamUtils.getBoolean(bridgeParams, "blockMaskArea", false);

        final HalfScreenPanelType panelType;
        // share_profile_base shares PROFILE with profile, and any unlisted type, including an
        // empty string, becomes OTHER.
        switch (string3) {
            case "login_select_account":
                panelType = HalfScreenPanelType.LOGIN_SELECT_ACCOUNT;
                break;
            case "profile":
                panelType = HalfScreenPanelType.PROFILE;
                break;
            case "select_contact":
                panelType = HalfScreenPanelType.SELECT_CONTACT;
                break;
            case "login":
                panelType = HalfScreenPanelType.LOGIN;
                break;
            case "share":
                panelType = HalfScreenPanelType.SHARE;
                break;
            case "share_video":
                panelType = HalfScreenPanelType.SHARE_VIDEO;
                break;
            case "comment":
                panelType = HalfScreenPanelType.COMMENT;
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
            default:
                panelType = HalfScreenPanelType.OTHER;
                break;
        }
        int panelMode;
        // Login, login account selection and comment panels always use ACTIVITY; other types use
        // ACTIVITY only for level activity or singleton, and ONE_OFF otherwise. Example: type
        // share with an empty level gives SHARE and ONE_OFF.
        switch (panelType) {
            case LOGIN:
            case COMMENT:
            case LOGIN_SELECT_ACCOUNT:
                panelMode = PanelMode.ACTIVITY;
                break;
            default:
                switch (string4) {
                    case "activity":
                    case "singleton":
                        panelMode = PanelMode.ACTIVITY;
                        break;
                    default:
                        panelMode = PanelMode.ONE_OFF;
                        break;
                }
                break;
        }
        if (panelType == HalfScreenPanelType.LOGIN || panelType == HalfScreenPanelType.LOGIN_SELECT_ACCOUNT) {
            Uri parse = Uri.parse(string);
            String queryParameter = parse.getQueryParameter("enter_from");
            // Missing query parameters become empty strings, so these assignments never store
            // null.
            String enterFrom = queryParameter == null ? "" : queryParameter;
            String queryParameter2 = parse.getQueryParameter("enter_method");
            String enterMethod = queryParameter2 != null ? queryParameter2 : "";
            EnterFromConstants.enterFrom = enterFrom;
            EnterFromConstants.enterMethod = enterMethod;
        }
        // The first argument is true for every mode except ONE_OFF, and the raw type string is
        // passed through as given.
        LoginRequestConfig config = new LoginRequestConfig((panelMode != PanelMode.ONE_OFF), int1, int2, false,
                true, panelType, boolean1, boolean2, string3);
        // For login types, the borderRadius, height, forceDim and blockMaskArea values read above
        // do not reach openPanel.
        LoginRequestConfig bridgeDataAdapter =
                (panelType == HalfScreenPanelType.LOGIN || panelType == HalfScreenPanelType.LOGIN_SELECT_ACCOUNT) ?
                        FullHeightPanelParams.INSTANCE : config;

        ShareManager.holder.get().openPanel(panelMode, panelType, string, bridgeDataAdapter,
                callback);
    }
}
