package app.feed;

/**
 * An ad event field whose value is its own name: the event name, with the keys of the parameters
 * the event carries.
 */
public final class ConstantFieldImpl implements TypedField<String> {
    public final String name;
    public final AdEventKey<?, ?>[] keys;

    public ConstantFieldImpl(String name, AdEventKey<?, ?>[] keys) {
        this.name = name;
        this.keys = keys;
    }

    @Override
    public String getFieldKey() {
        return name;
    }

    @Override
    public String getFieldValue() {
        return name;
    }

    @Override
    public AdEventKey<?, ?>[] getKeys() {
        return keys;
    }
}
