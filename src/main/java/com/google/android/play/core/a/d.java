package com.google.android.play.core.a;

/**
 * Encapsulates options to control update behavior.
 */
public abstract class d {
  public abstract int L();

  /**
   * Returns a builder with both flags set, so calling LB() on it succeeds.
   */
  public static a LB() {
    y builder = new y();
    // Marks the update type as set; its value is always 0.
    builder.L |= 1;
    builder.L();
    return builder;
  }

  public abstract static class a {
    public abstract a L();

    public abstract d LB();
  }

}
