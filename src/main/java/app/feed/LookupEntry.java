package app.feed;

/** One key with its number, as ValueLookup searches them. */
public final class LookupEntry {
    public final String key;
    public final int value;

    public LookupEntry(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
