package app.feed;

import kotlin.Triple;

/**
 * An ad event field whose value is the triple (tag, label, category) the event is logged with,
 * with the keys of the parameters the event carries.
 */
public final class TripleField implements TypedField<Triple<String, String, String>> {
    public final Triple<String, String, String> value;
    public final AdEventKey<?, ?>[] keys;

    /** The byte argument is ignored. */
    public TripleField(String tag, String label, String category, AdEventKey<?, ?>[] keys, byte unused) {
        this.value = new Triple<>(tag, label, category);
        this.keys = keys;
    }

    /** The label names the event within its tag. */
    @Override
    public String getFieldKey() {
        return value.getSecond();
    }

    @Override
    public Triple<String, String, String> getFieldValue() {
        return value;
    }

    @Override
    public AdEventKey<?, ?>[] getKeys() {
        return keys;
    }
}
