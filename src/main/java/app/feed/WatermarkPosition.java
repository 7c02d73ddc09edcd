package app.feed;

/** Where a compiled watermark is placed: everywhere (ALL) or at the bottom right (RIGHT_DOWN). */
public enum WatermarkPosition {
    ALL,
    RIGHT_DOWN
}
