package app.feed;

/**
 * A field that exposes its key and a value of type T.
 */
public interface TypedField<T> extends TypedFieldBase {
    String getFieldKey();

    T getFieldValue();

    /** The keys of the parameters the event carries. */
    AdEventKey<?, ?>[] getKeys();
}
