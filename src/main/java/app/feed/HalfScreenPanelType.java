package app.feed;

/**
 * The kinds of half-screen panels the launcher opens and tracks.
 */
public enum HalfScreenPanelType {
    OTHER,
    COMMENT,
    COMMENT_REPLY,
    EXPAND_PANEL,
    LOGIN,
    LOGIN_SELECT_ACCOUNT,
    PROFILE,
    SHARE,
    SHARE_VIDEO,
    SHARE_PROFILE,
    SHARE_LIVE,
    SHARE_WEB,
    SHARE_WEB_AD,
    REPOST_POPUP,
    SAVE_VIDEOS,
    SELECT_CONTACT,
    SPEC_BANNER_PANEL,
    AWEME_MENU
}
