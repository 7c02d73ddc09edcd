package app.feed;

/**
 * declaration order is the severity order LevelFilteredLogger compares by; reordering changes filtering.
 */
public enum LogSeverity {
    DEBUG,INFO,WARN,ERROR,NONE
}
