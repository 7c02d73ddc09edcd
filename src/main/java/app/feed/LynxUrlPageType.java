package app.feed;

/**
 * The Lynx pages whose URL the config registry resolves; a bridge call names one by its
 * upper-cased type.
 */
public enum LynxUrlPageType {
    AGGREGATION_CHALLENGE,
    AGGREGATION_EFFECT,
    AGGREGATION_MUSIC,
    COMMENT,
    DM_CONVERSATIONS,
    DM_MESSAGES,
    HEADLESS_LYNX,
    EDIT,
    FIND_FRIENDS,
    MARKETPLACE,
    PROFILE,
    PROFILE_EDIT,
    PROFILE_EDIT_DETAIL,
    PROFILE_FAVOURITE,
    PROFILE_FOLLOWING_LIST,
    PROFILE_VIEWS,
    REPOST_GUIDE_POPUP,
    SETTINGS,
    SHARE
}
