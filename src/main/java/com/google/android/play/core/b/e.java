/*
 * Builds token requests: the nonce setter rejects null and returns the same builder, and building
 * throws IllegalStateException until a nonce is set.
 */
package com.google.android.play.core.b;

import java.util.Objects;

/** Builder for {@link c} requests. */

public final class e extends c.a {
  public String L;

  @Override
  public final c L() {
    String nonce = this.L;
    if (nonce != null) {
      return new f(nonce);
    }
    throw new IllegalStateException("");
  }

  @Override
  public final c.a L(String nonce) {
    Objects.requireNonNull(nonce, "");
    this.L = nonce;
    return this;
  }
}
