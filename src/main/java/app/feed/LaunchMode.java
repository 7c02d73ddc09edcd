package app.feed;

/**
 * How a page is started, after the activity launch modes.
 */
public enum LaunchMode {
    STANDARD,
    SINGLE_TOP,
    SINGLE_TASK,
    DICTATORIAL_TASK
}
