package app.feed;

/** The record speeds, slowest first: epic, slow, normal, fast, lapse. */
public enum RecordSpeed {
    EPIC,
    SLOW,
    NORMAL,
    FAST,
    LAPSE
}
