package app.feed;

/**
 * Where a popup's link leads: a page in the app, outside it, another popup, or the upgrade flow;
 * value is the link type stored on the popup action.
 */
public enum LinkTarget {
    LINK_TYPE_INTERNAL("internal"),
    LINK_TYPE_EXTERNAL("external"),
    LINK_TYPE_POP("pop"),
    LINK_TYPE_UPGRADE("upgrade");

    public final String value;

    LinkTarget(String value) {
        this.value = value;
    }
}
