/*
 * Provider of the context stored in m. L() and LB() return the same value, and LB() is typed as
 * Context so other providers cast to o and call it directly.
 */
package com.google.android.play.core.a;

import android.content.Context;

public final class o implements com.google.android.play.core.a.a.g {
  public final m L;

  public o(m contextModule) {
    this.L = contextModule;
  }

  @Override
  public final Object L() {
    return this.LB();
  }

  public final Context LB() {
    Context context = this.L.L;
    com.google.android.play.core.a.a.f.L(context);
    return context;
  }
}
