/*
 * Provider that builds a new h from the context returned by o each time L() is called.
 */
package com.google.android.play.core.a;

import android.content.Context;

public final class i implements com.google.android.play.core.a.a.g {
  public final com.google.android.play.core.a.a.g L;

  public i(com.google.android.play.core.a.a.g contextProvider) {
    this.L = contextProvider;
  }

  @Override
  public final Object L() {
    // The provider must be an o, or this cast throws ClassCastException.
    Context context = ((o) this.L).LB();
    return new h(context);
  }
}
