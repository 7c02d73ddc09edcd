package app.feed;

/**
 * Wraps one StickerParamValue for storage in ResourceCache4.
 */
public final class StickerParamEntry {

    public StickerParamValue value;

    public StickerParamEntry(StickerParamValue value) {
        this.value = value;
    }
}
