package app.feed;

/**
 * declaration order is the severity order Logger3 compares by; reordering changes filtering.
 */
public enum LogSeverity {
    DEBUG,INFO,WARN,ERROR,NONE
}
