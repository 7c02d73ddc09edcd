package app.feed;

import java.util.Objects;

/**
 * Immutable state marker for Publisher.
 * Used as the ServiceHandle STATE parameter.
 */
public final class PublisherObservableState implements StateMarker {
    public final StateProperty<Boolean> state;

    public PublisherObservableState(StateProperty<Boolean> state) {
        this.state = state;
    }

    /**
     * This is the single source for equals, hashCode and toString; two states are equal when their
     * PublishState values match under FormatUtils.arraysEqual.
     */
    private Object[] values() {
        return new Object[]{state};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublisherObservableState)) {
            return false;
        }
        return FormatUtils.arraysEqual(((PublisherObservableState) o).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("PublisherObservableState:%s", values());
    }
}
