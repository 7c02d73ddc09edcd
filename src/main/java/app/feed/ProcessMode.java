package app.feed;

/**
 * Values pushed through ModeHolder.modeSubject by ProcessModeSwitcher.
 */
public enum ProcessMode {
    Local,
    Remote,
}
