/*
 * Provider that builds a new u from the context returned by o and the w returned by the second
 * provider.
 */
package com.google.android.play.core.a;

public final class v implements com.google.android.play.core.a.a.g {
  public final com.google.android.play.core.a.a.g L;
  public final com.google.android.play.core.a.a.g LB;

  public v(com.google.android.play.core.a.a.g contextProvider, com.google.android.play.core.a.a.g storageUtilProvider) {
    this.L = contextProvider;
    this.LB = storageUtilProvider;
  }

  @Override
  public final Object L() {
    // The first provider must be an o and the second must yield a w, or the casts throw.
    return new u(((o) this.L).LB(), (w) this.LB.L());
  }

}
