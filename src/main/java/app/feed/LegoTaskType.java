package app.feed;

/**
 * The kinds of request tasks; ordinal i is the stage after the task stages (see ProcessTypeMapper).
 */
public enum LegoTaskType {
    IDLE,
    SPARSE,
    NORMAL,
    P0
}
