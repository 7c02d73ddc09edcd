/*
 * A holder whose value is read with getValue and let go with release.
 */
package app.feed;

public interface ReleasableValueHolder<T> extends Releasable {
  T getValue();
}
