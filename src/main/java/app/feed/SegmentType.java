package app.feed;

/** What a clickable span of a video description is. */
public enum SegmentType {
    HASHTAG,
    SEARCH_TOP,
    CUSTOM_CLICK_SPAN
}
