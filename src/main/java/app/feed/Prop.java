package app.feed;

/** The names the image edit pages are known by; CoverSelectFragment logs under ImageEditItem. */
public enum Prop {
    ImageEditItem
}
