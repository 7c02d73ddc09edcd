package app.feed;

/**
 * ProcessConfig2 starts with BITMAP.
 */
public enum SourceType3 {
    BITMAP,
    RGBA_LITE
}
