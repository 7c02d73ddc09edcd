package com.google.android.play.core.b;

/** Base builder for {@link d} responses. */

public abstract class v {
  public abstract d L();

  /**
   * Returns the builder so calls can be chained before L() builds the d.
   */
  public abstract v L(String token);
}
