package app.feed;

/** What a share target offers on the publish page: sharing, a privacy choice, or a page. */
public enum PublishContentType {
    Shared,
    Privacy,
    Page
}
