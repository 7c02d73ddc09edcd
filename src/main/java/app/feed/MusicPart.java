package app.feed;

/**
 * The parts of the music trim page; their names tag the part's fragment.
 */
public enum MusicPart {
    MUSICTRIM
}
