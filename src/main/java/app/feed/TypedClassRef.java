package app.feed;

/**
 * A class reference typed by the class it names (a fragment, a view model, a model schema), so
 * a caller can ask for something built from that class.
 */
public interface TypedClassRef<T> extends ClassRefWrapper {
    default String getName() {
        return getJClass().getName();
    }
}
