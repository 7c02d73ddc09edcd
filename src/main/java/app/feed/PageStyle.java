package app.feed;

/** How a creation page is laid out; STANDARD is the default when the context names none. */
public enum PageStyle {
    STANDARD
}
