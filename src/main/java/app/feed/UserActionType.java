package app.feed;

/** What a user did with a feed item; the offline cache keeps one flag per action. */
public enum UserActionType {
    FAVORITE,
    LIKE,
    SHARE,
    DOWNLOAD,
    PLAY,
    PLAY_FINISH,
    PLAY_FINISH_IN_OFFLINE,
    PLAY_IN_OFFLINE
}
