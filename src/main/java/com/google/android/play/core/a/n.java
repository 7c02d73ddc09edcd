/*
 * Wraps another provider and passes each instance it returns through a.a.f.L before returning it.
 */
package com.google.android.play.core.a;

public final class n implements com.google.android.play.core.a.a.g {
  public final com.google.android.play.core.a.a.g L;

  public n(com.google.android.play.core.a.a.g provider) {
    this.L = provider;
  }

  @Override
  public final Object L() {
    Object instance = this.L.L();
    com.google.android.play.core.a.a.f.L(instance);
    return instance;
  }
}
