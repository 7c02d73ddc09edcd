package app.feed;

/** The kind of page a bridge call comes from. */
public enum BridgePlatform {
    Lynx,
    Web,
    Worker,
    SDUI,
    Other
}
