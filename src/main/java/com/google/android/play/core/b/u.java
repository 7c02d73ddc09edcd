/*
 * Factory that builds a new s on each call. L must yield a Context and LB a ServiceLogger, or the
 * casts throw ClassCastException.
 */
package com.google.android.play.core.b;

import app.feed.ServiceLogger;

import android.content.Context;

public final class u implements com.google.android.play.core.a.a.g {
  public final com.google.android.play.core.a.a.g L;
  public final com.google.android.play.core.a.a.g LB;

  public u(com.google.android.play.core.a.a.g provider, com.google.android.play.core.a.a.g provider2) {
    this.L = provider;
    this.LB = provider2;
  }

  @Override
  public final Object L() {
    return new s((Context) this.L.L(), (ServiceLogger) this.LB.L());
  }
}
