package app.feed;

/** A ChangeListener under the name some observers use. */
public interface ChangeObserver<T> extends ChangeListener<T> {
}
