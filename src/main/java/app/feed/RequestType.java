package app.feed;

/** The kind of request a monitor follows. */
public enum RequestType {
    FEED_REQ;

    /** The key of this kind in RequestStateMap.states. */
    public final String code = name();
}
