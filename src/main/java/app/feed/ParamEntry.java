package app.feed;

/**
 * One key and its string value from a parameter set.
 */
public final class ParamEntry {
    public final String key;
    public final String value;

    public ParamEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
