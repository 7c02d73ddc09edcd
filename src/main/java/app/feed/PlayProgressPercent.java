package app.feed;

/** The play-progress marks reported for a video, by share of its length. */
public enum PlayProgressPercent {
    PROGRESS_25P,
    PROGRESS_50P,
    PROGRESS_75P
}
