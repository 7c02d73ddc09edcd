package app.feed;

/**
 * FrameCaptureConfig starts with BITMAP.
 */
public enum SourceType3 {
    BITMAP,
    RGBA_LITE
}
