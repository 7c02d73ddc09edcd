package app.feed;

/**
 * A watermark image already uploaded as a texture: its texture id and the size it is drawn at.
 */
public final class WatermarkCacheEntry {
    public int textureId;
    public int width;
    public int height;
}
