package app.feed;

/**
 * The kind of container a bridge call comes from: a web page, a Lynx page, or neither.
 */
public enum BridgeScope {
    NONE,
    WEB,
    LYNX
}
