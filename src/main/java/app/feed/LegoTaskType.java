package app.feed;

/**
 * The kinds of request tasks; ordinal i is stage i + 7 of TaskDependencies (INFLATE, then the
 * REQUEST_ stages), see ProcessTypeMapper.
 */
public enum LegoTaskType {
    INFLATE,
    IDLE,
    SPARSE,
    NORMAL,
    P0
}
