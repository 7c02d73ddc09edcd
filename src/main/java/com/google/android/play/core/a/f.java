/*
 * Holds the m module that g fills in before building aa from it.
 */
package com.google.android.play.core.a;

public final class f {
  public m L;

  public f() {}

  public f(byte unused) {}
}
