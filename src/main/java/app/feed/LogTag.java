package app.feed;

/**
 * The system log level a message is written at, under the short or the long name; MonitorLogger
 * reads the first letter.
 */
public enum LogTag {
    V,
    D,
    I,
    W,
    E,
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
