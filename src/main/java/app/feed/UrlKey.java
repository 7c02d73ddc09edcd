package app.feed;

/**
 * The pages the app opens by key: each key names a page of the page server (roma_page_key), which
 * LynxUrlResolver turns into a url.
 */
public enum UrlKey {
    AGGREGATION_CHALLENGE("aggregation_challenge"),
    AGGREGATION_EFFECT("aggregation_effect"),
    AGGREGATION_MUSIC("aggregation_music"),
    COMMENT("comment"),
    DISCOVER("discover"),
    DM_CONTACT("dm_contact"),
    DM_CONVERSATIONS("dm_conversations"),
    DM_IM_SDK("dm_im_sdk"),
    DM_MESSAGES("dm_messages"),
    FIND_CONTACT("find_contact"),
    FIND_FRIENDS("find_friends"),
    FIND_FRIENDS_INVITE("find_friends_invite"),
    FRIENDS_TAB_SUGGESTED("friends_tab_suggested"),
    HEADLESS_LYNX("headless_lynx"),
    INBOX("inbox"),
    LONG_PRESS_LIST("long_press_list"),
    MANAGE_PHONE_OR_EMAIL("manage_phone_or_email"),
    MARKETPLACE("marketplace"),
    NEARBY_SHARE_DESCRIPTION("nearby_share_description"),
    NEARBY_SHARE_INTRODUCE("nearby_share_introduce"),
    NEARBY_SHARE_PERMISSIONS("nearby_share_permissions"),
    NEARBY_SHARE_QRCODE("nearby_share_qrcode"),
    NEARBY_SHARE_TRANSFER("nearby_share_transfer"),
    PROFILE("profile"),
    PROFILE_EDIT("profile_edit"),
    PROFILE_EDIT_DETAIL("profile_edit_detail"),
    PROFILE_FAVOURITE("profile_favourite"),
    PROFILE_FOLLOWING_LIST("profile_following_list"),
    PROFILE_QRCODE("profile_qrcode"),
    PROFILE_QRCODE_SHARE("profile_qrcode_share"),
    PROFILE_VIEWS("profile_views"),
    REPOST_GUIDE_POPUP("repost_guide_popup"),
    SEARCH_HOME("search_home"),
    SETTINGS("settings"),
    SHARE("share"),
    SHARE_LINK_POPUP("share_link_popup"),
    SUGGEST_ACCOUNT_POPUP("suggest_account_popup"),
    ZERO_RATING_HALF_DIALOG("zero_rating_half_dialog");

    /** The page key; key and value are the same string under the names callers use. */
    public final String path;
    public final String key;
    public final String value;

    UrlKey(String path) {
        this.path = path;
        this.key = path;
        this.value = path;
    }
}
