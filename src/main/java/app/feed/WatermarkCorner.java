package app.feed;

/**
 * The corner a watermark's offsets are measured from: top right, bottom left, bottom right, or
 * TL_BR (top left, moving to bottom right).
 */
public enum WatermarkCorner {
    TR,
    BL,
    BR,
    TL_BR
}
