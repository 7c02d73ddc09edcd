/*
 * Holds one shared p, which j uses as its logger factory.
 */
package com.google.android.play.core.b;

public final class o {
  public static final p L = new p();
}
