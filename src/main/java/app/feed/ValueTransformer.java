package app.feed;

/**
 * Decides what an ObservableValue stores when a new value is set: it sees the current value, the
 * proposed one, and the reasons given for each, and returns the value to keep.
 */
public interface ValueTransformer<T> {
    T transform(T current, T proposed, String currentReason, String proposedReason);
}
