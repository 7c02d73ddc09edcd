package app.feed;

/**
 * Values a JsEventHandler reports from getThreadType.
 */
public enum ThreadType {
    MAIN,
    LYNX_JS,
    BACKGROUND,
    IO,
    APP_LOG,
    SINGLE_THREAD,
    // Pool shapes asked of ThreadConfigFactory
    FIXED,
    SERIAL,
    SCHEDULED
}
