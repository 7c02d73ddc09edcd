/*
 * Holds its value through a weak reference, so getValue returns null once the value has been
 * garbage-collected or after release.
 */
package app.feed;

import java.lang.ref.WeakReference;

public final class WeakValueHolder<T> implements ReleasableValueHolder<T> {
  public WeakReference<T> reference;

  public WeakValueHolder(T t) {
    // A null value stores no reference at all, so getValue then returns null.
    this.reference = t == null ? null : new WeakReference<>(t);
  }

  @Override
  public final T getValue() {
    WeakReference<T> ref = reference;
    return ref != null ? ref.get() : null;
  }

  @Override
  public final void release() {
    WeakReference<T> weakReference = reference;
    if (weakReference != null) {
      weakReference.clear();
    }
    this.reference = null;
  }
}
