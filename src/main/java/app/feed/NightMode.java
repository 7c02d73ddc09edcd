package app.feed;

/** The vendor camera's night mode as the recording camera is opened with it. */
public enum NightMode {
    DISABLE,
    ENABLE,
    AUTO
}
