package app.feed;

/** Image formats told apart by their first bytes. */
public enum ImageFormats {
    JPEG,
    PNG,
    GIF,
    BMP,
    WEBP,
    WEBP_ANIMATED,
    UNKNOWN
}
