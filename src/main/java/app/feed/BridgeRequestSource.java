package app.feed;

/** Where a bridge request comes from: a web page or a server-driven UI page. */
public enum BridgeRequestSource {
    WEB,
    SDUI
}
