package app.feed;

/**
 * One watermark overlay: its image files, drawn size (0 keeps the bitmap's own), offset from the
 * given corner, and the divisor that picks the frame among the paths.
 */
public final class WatermarkItem {
    public String[] paths = new String[0];

    public int divisor = 1;

    public int width;

    public int height;

    public int offsetX;

    public int offsetY;

    public WatermarkCorner corner = WatermarkCorner.TL_BR;
}
