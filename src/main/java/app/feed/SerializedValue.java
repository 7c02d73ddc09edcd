package app.feed;

import java.io.Serializable;

import kotlin.Lazy;

/** What a lazy value serializes to: an already computed value. */
public final class SerializedValue<T> implements Lazy<T>, Serializable {
    private final T value;

    public SerializedValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
