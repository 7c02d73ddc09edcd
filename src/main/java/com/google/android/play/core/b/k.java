package com.google.android.play.core.b;

/** Supplies a {@link j}. */
public interface k {
  /**
   * Implementations may throw when a required input is missing, as i does.
   */
  j L();
}
