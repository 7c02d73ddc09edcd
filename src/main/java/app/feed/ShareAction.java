package app.feed;

/**
 * Ordinals follow this order, so inserting a constant shifts every later ordinal.
 */
public enum ShareAction {
    FAVORITE, LIKE, SHARE, DOWNLOAD, PLAY_FINISH, PLAY_FINISH_IN_OFFLINE, PLAY, PLAY_IN_OFFLINE
}
