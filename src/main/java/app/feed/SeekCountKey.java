package app.feed;

/** Queries how many times the user sought during the current play; passes 0 (see PlayerStallCountKey). */
public final class SeekCountKey extends PlayerInfoKey<Integer> implements QueryHolder {
    public static final SeekCountKey INSTANCE = new SeekCountKey();

    public SeekCountKey() {
        super(0, "seek_count", (byte) 0);
    }

    @Override
    public Object getFallback() {
        return value;
    }
}
