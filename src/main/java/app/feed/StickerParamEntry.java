package app.feed;

/**
 * Wraps one StickerParamValue for storage in EffectParamCache.
 */
public final class StickerParamEntry {

    public StickerParamValue value;

    public StickerParamEntry(StickerParamValue value) {
        this.value = value;
    }
}
