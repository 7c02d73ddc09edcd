/*
 * Provider that assembles a new k on each call from the u and h providers and the context returned
 * by o.
 */
package com.google.android.play.core.a;

import android.content.Context;

public final class l implements com.google.android.play.core.a.a.g {
  public final com.google.android.play.core.a.a.g L;
  public final com.google.android.play.core.a.a.g LB;
  public final com.google.android.play.core.a.a.g LBL;

  public l(
      com.google.android.play.core.a.a.g appUpdateServiceProvider,
      com.google.android.play.core.a.a.g installListenerManagerProvider,
      com.google.android.play.core.a.a.g contextProvider) {
    this.L = appUpdateServiceProvider;
    this.LB = installListenerManagerProvider;
    this.LBL = contextProvider;
  }

  @Override
  public final Object L() {
    // Both providers must yield these types, or the casts throw ClassCastException.
    u appUpdateService = (u) this.L.L();
    h installListenerManager =
        (h) this.LB.L();
    // The context provider must be an o, because its typed LB() is called directly.
    Context context = ((o) this.LBL).LB();
    return new k(appUpdateService, installListenerManager, context);
  }
}
