package app.feed;

/**
 * What the video effect renderer last knew of one sticker entity: its scale and visibility as
 * pushed to the sticker processor, and the bounding box and position read back after a changed
 * sticker pass (ready once they have been read).
 */
public final class StickerState {
    public float scale;
    public boolean visible;
    public float[] boundingBox;
    public float[] position;
    public boolean ready;
}
