package app.feed;

/** The kind of hybrid container: Lynx, web, server-driven UI, or unknown. */
public enum ContainerKind {
    LYNX,
    WEB,
    SDUI,
    UNKNOWN
}
