/*
 * Holds its value by strong reference until release sets it to null; getValue then returns null.
 */
package app.feed;

public final class StrongValueHolder<T> implements ReleasableValueHolder<T> {
  public T value;

  public StrongValueHolder(T t) {
    this.value = t;
  }

  @Override
  public final T getValue() {
    return this.value;
  }

  @Override
  public final void release() {
    this.value = null;
  }
}
