package app.feed;

/**
 * FrameCaptureConfig starts with CENTER_CROP.
 */
public enum ProcessScaleMode {
    CENTER_CROP,
    CENTER_INSIDE
}
