/*
 * Builds responses: the setter stores any token, null included, and building throws
 * IllegalStateException while the token is null.
 */
package com.google.android.play.core.b;

/** Builder for {@link d} responses. */

public final class g extends v {
  public String L;

  @Override
  public final d L() {
    if (this.L != null) {
      return new h(this.L);
    }
    throw new IllegalStateException("");
  }

  @Override
  public final v L(String token) {
    this.L = token;
    return this;
  }
}
