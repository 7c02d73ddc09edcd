package app.feed;

/**
 * FrameCaptureConfig starts with BITMAP.
 */
public enum ProcessSourceType {
    BITMAP,
    RGBA_LITE
}
