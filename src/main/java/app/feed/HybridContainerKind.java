package app.feed;

/** The kind of hybrid container a page is shown in. */
public enum HybridContainerKind {
    WEB,
    LYNX,
    UNKNOWN,
    /** A server-driven UI container. */
    SDUI
}
