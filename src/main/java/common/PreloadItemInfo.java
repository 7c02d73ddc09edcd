package common;

/** A notice about one preload item from the engine; type says what happened (3: the item was rejected). */
public final class PreloadItemInfo {
    public final int type;

    public PreloadItemInfo(int type) {
        this.type = type;
    }
}
