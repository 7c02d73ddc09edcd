/*
 * Groups three state properties, two Boolean and one Integer, into one value state. equals,
 * hashCode and toString are all derived from a shared values array ordered first, second, third.
 * Instances come from the constructor or from the static of factory, which forwards its arguments
 * unchanged.
 */
package app.feed;

import java.util.Objects;

public final class CoverPreviewObservableState implements MvpState {
    public final StateProperty<Boolean> first;
    /**
     * Unlike first and third, this field is not final. Reassigning it after construction changes
     * the state's equality and hash code, which matters if an instance sits in a hash-based
     * collection.
     */
    public StateProperty<Boolean> second;
    public final StateProperty<Integer> third;

    public CoverPreviewObservableState(StateProperty<Boolean> firstProperty, StateProperty<Boolean> secondProperty, StateProperty<Integer> thirdProperty) {
        this.first = firstProperty;
        this.second = secondProperty;
        this.third = thirdProperty;
    }

    private Object[] values() {
        // The array order fixes the order of the three values in the toString output.
        return new Object[]{this.first, this.second, this.third};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverPreviewObservableState)) {
            return false;
        }
        return FormatUtils.valuesEqual(((CoverPreviewObservableState) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CoverPreviewObservableState:%s,%s,%s", values());
    }

    /**
     * Plain factory with the same argument order as the constructor.
     */
    public static CoverPreviewObservableState of(StateProperty<Boolean> firstProperty, StateProperty<Boolean> secondProperty, StateProperty<Integer> thirdProperty) {
        return new CoverPreviewObservableState(firstProperty, secondProperty, thirdProperty);
    }
}
