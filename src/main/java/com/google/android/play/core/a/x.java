/*
 * Provider that builds a new w from the context returned by o on each call.
 */
package com.google.android.play.core.a;

public final class x implements com.google.android.play.core.a.a.g {

  public final com.google.android.play.core.a.a.g L;

  public x(com.google.android.play.core.a.a.g contextProvider) {
    this.L = contextProvider;
  }

  @Override
  public final Object L() {
    return new w(((o) this.L).LB());
  }

}
