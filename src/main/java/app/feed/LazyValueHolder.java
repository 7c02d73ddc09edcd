/*
 * A value holder that calls its supplier on every getValue, so nothing is cached; release does
 * nothing.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class LazyValueHolder implements ReleasableValueHolder {
  public Function0 supplier;

  public LazyValueHolder(Function0 function0) {
    this.supplier = function0;
  }

  @Override
  public final Object getValue() {
    return this.supplier.invoke();
  }

  @Override
  public final void release() {
  }
}
