package app.feed;

import java.util.Objects;

/**
 * One value of a page state (CoverPreviewObservableState holds three); equal when the values are.
 */
public final class StateProperty<T> {
    public final T value;

    public StateProperty(T value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StateProperty && Objects.equals(((StateProperty<?>) obj).value, value));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(value);
    }
}
