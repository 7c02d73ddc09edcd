package app.feed;

/** Which share entry an item belongs to: the shared items, the privacy items, or the page items. */
public enum ShareEntryType {
    Shared,
    Privacy,
    Page
}
