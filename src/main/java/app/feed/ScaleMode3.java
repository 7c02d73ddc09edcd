package app.feed;

/**
 * FrameCaptureConfig starts with CENTER_CROP.
 */
public enum ScaleMode3 {
    CENTER_CROP,
    CENTER_INSIDE
}
