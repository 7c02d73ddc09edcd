package app.feed;

/**
 * How an image is fitted into its view: CENTER_CROP fills the view and crops the overflow,
 * PREVIEW fits the whole image inside the view for previewing, FIXED keeps the image's own size.
 */
public enum ImageScaleType {
    CENTER_CROP,
    PREVIEW,
    /** Drawn at its own size, not scaled to the view. */
    FIXED
}
