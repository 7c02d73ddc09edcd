/*
 * Builds int tables once, at class load, that turn a HalfScreenPanelType ordinal or a PanelMode
 * value into a small case number for switch statements. Entries that are never set stay 0, which a
 * switch treats as matching no case. MODE, PANEL and WEB_PANEL refer to the same arrays as the
 * other three fields; they are not copies.
 */
package app.feed;

/**
 * Ordinal lookup tables for switching over panel types.
 */
public final class PanelSwitchMaps {
    public static final int[] PANEL_TYPE_MAP;
    public static final int[] LIFETIME_MAP;
    public static final int[] LOGIN_SHARE_MAP;
    public static final int[] ALL_PANEL_MAP;
    /** The launcher's names for the tables above: by panel mode, by panel type, by web panel type. */
    public static final int[] MODE;
    public static final int[] PANEL;
    public static final int[] WEB_PANEL;

    static {
        (new int[HalfScreenPanelType.values().length])[HalfScreenPanelType.SHARE_VIDEO.ordinal()] = 1;
        PANEL_TYPE_MAP = new int[HalfScreenPanelType.values().length];
        // COMMENT maps to 1 here, so a switch on PANEL_TYPE_MAP[type.ordinal()] takes case 1 for
        // comments; types that are not listed give 0.
        PANEL_TYPE_MAP[HalfScreenPanelType.COMMENT.ordinal()] = 1;
        PANEL_TYPE_MAP[HalfScreenPanelType.SHARE_WEB_AD.ordinal()] = 2;
        PANEL_TYPE_MAP[HalfScreenPanelType.SHARE.ordinal()] = 3;
        PANEL_TYPE_MAP[HalfScreenPanelType.PROFILE.ordinal()] = 4;
        PANEL_TYPE_MAP[HalfScreenPanelType.SHARE_PROFILE.ordinal()] = 5;
        LIFETIME_MAP = new int[PanelMode.values().length];
        // PanelMode values are used 1-based, so ONE_OFF and ACTIVITY must each lie between 1
        // and values().length.
        LIFETIME_MAP[PanelMode.ONE_OFF - 1] = 1;
        LIFETIME_MAP[PanelMode.ACTIVITY - 1] = 2;
        LOGIN_SHARE_MAP = new int[HalfScreenPanelType.values().length];
        // LOGIN and LOGIN_SELECT_ACCOUNT get 1 and 2, and the share types get 3 to 6; types such
        // as COMMENT or PROFILE stay 0.
        LOGIN_SHARE_MAP[HalfScreenPanelType.LOGIN.ordinal()] = 1;
        LOGIN_SHARE_MAP[HalfScreenPanelType.LOGIN_SELECT_ACCOUNT.ordinal()] = 2;
        LOGIN_SHARE_MAP[HalfScreenPanelType.SHARE.ordinal()] = 3;
        LOGIN_SHARE_MAP[HalfScreenPanelType.SHARE_VIDEO.ordinal()] = 4;
        LOGIN_SHARE_MAP[HalfScreenPanelType.SHARE_WEB_AD.ordinal()] = 5;
        LOGIN_SHARE_MAP[HalfScreenPanelType.SHARE_LIVE.ordinal()] = 6;
        // Fifteen types get the distinct cases 1 to 15, so a switch can tell each of them apart;
        // any other type maps to 0.
        ALL_PANEL_MAP = new int[HalfScreenPanelType.values().length];
        ALL_PANEL_MAP[HalfScreenPanelType.OTHER.ordinal()] = 1;
        ALL_PANEL_MAP[HalfScreenPanelType.SHARE_PROFILE.ordinal()] = 2;
        ALL_PANEL_MAP[HalfScreenPanelType.SHARE_VIDEO.ordinal()] = 3;
        ALL_PANEL_MAP[HalfScreenPanelType.SHARE_LIVE.ordinal()] = 4;
        ALL_PANEL_MAP[HalfScreenPanelType.SHARE.ordinal()] = 5;
        ALL_PANEL_MAP[HalfScreenPanelType.SHARE_WEB.ordinal()] = 6;
        ALL_PANEL_MAP[HalfScreenPanelType.SHARE_WEB_AD.ordinal()] = 7;
        ALL_PANEL_MAP[HalfScreenPanelType.PROFILE.ordinal()] = 8;
        ALL_PANEL_MAP[HalfScreenPanelType.SELECT_CONTACT.ordinal()] = 9;
        ALL_PANEL_MAP[HalfScreenPanelType.LOGIN.ordinal()] = 10;
        ALL_PANEL_MAP[HalfScreenPanelType.LOGIN_SELECT_ACCOUNT.ordinal()] = 11;
        ALL_PANEL_MAP[HalfScreenPanelType.REPOST_POPUP.ordinal()] = 12;
        ALL_PANEL_MAP[HalfScreenPanelType.SPEC_BANNER_PANEL.ordinal()] = 13;
        ALL_PANEL_MAP[HalfScreenPanelType.COMMENT.ordinal()] = 14;
        ALL_PANEL_MAP[HalfScreenPanelType.EXPAND_PANEL.ordinal()] = 15;
        // Assigned after the tables are filled; both names point at one array, so a write through
        // either name shows through the other.
        MODE = LIFETIME_MAP;
        PANEL = ALL_PANEL_MAP;
        WEB_PANEL = LOGIN_SHARE_MAP;
    }

}
