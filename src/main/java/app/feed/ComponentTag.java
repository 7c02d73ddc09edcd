package app.feed;

/** Tags of the media page's parts, shown by name. */
public enum ComponentTag {
    MediaTitle
}
