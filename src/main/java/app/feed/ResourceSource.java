package app.feed;

/** Where a page resource was loaded from. */
public enum ResourceSource {
    GECKO,
    BUILTIN,
    LOCAL_FILE,
    CDN,
    DEBUG
}
