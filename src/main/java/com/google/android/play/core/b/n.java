/*
 * Factory that calls the wrapped object's L(), casts the result to s and wraps it in a new m
 * client.
 */
package com.google.android.play.core.b;

public final class n implements com.google.android.play.core.a.a.g {
  public final com.google.android.play.core.a.a.g L;

  public n(com.google.android.play.core.a.a.g provider) {
    this.L = provider;
  }

  @Override
  public final Object L() {
    return new m((s) this.L.L());
  }
}
