package app.feed;

/**
 * Wraps one ParamValue2 for storage in ResourceCache4.
 */
public final class StickerParamEntry {

    public ParamValue2 value;

    public StickerParamEntry(ParamValue2 value) {
        this.value = value;
    }
}
