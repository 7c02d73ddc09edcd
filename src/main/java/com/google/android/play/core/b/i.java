/*
 * Builds a j from a context; L must be assigned before L() is called, or an IllegalStateException
 * is thrown.
 */
package com.google.android.play.core.b;

import android.content.Context;

/** Builds a {@link j} from a context. */
public final class i implements k {
  public Context L;

  public i() {}

  public i(byte marker) {}

  @Override
  public final j L() {
    Context context = this.L;
    if (context != null) {
      return new j(context);
    }
    String.valueOf(Context.class.getCanonicalName());
    throw new IllegalStateException("");
  }
}
