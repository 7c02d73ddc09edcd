package app.feed;

/** The kinds of event a container monitor session sends to its handlers. */
public enum EventType {
    /** A timestamp was written under a metric path. */
    Mark,
    /** A page context value changed. */
    CommonChange,
    /** The session ended. */
    End
}
