package app.feed;

/**
 * The panels of the record page that name themselves by this enum: RecordMusicFragment
 * (RecordMusic) and CountdownFragment (RecordCountdown).
 */
public enum RecordPanel {
    RecordMusic,
    RecordCountdown
}
