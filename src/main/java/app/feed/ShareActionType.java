package app.feed;

/** What a share panel action does: report the item, or share it. */
public enum ShareActionType {
    TYPE_REPORT,
    TYPE_SHARE
}
