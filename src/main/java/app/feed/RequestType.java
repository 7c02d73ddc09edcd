package app.feed;

/** The kind of request a monitor follows. */
public enum RequestType {
    FEED_REQ
}
