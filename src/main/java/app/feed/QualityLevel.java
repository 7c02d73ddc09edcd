package app.feed;

/** The playback quality a player is asked for. */
public enum QualityLevel {
    LOW,
    NORMAL
}
