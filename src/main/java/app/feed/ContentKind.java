package app.feed;

/** What a post holds: a video or photos. */
public enum ContentKind {
    VIDEO,
    PHOTO
}
