package app.feed;

/** The play-progress marks reported for a video, by time played. */
public enum PlayProgressTime {
    PROGRESS_2S,
    PROGRESS_6S,
    PROGRESS_15S
}
