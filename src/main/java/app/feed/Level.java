package app.feed;

/**
 * The ten strength levels a capability (CPU, GPU or storage frequency, task priority) can be raised to.
 */
public enum Level {
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6,
    LEVEL_7,
    LEVEL_8,
    LEVEL_9
}
