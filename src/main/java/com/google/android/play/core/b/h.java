/*
 * Immutable token response holding the token string; equals accepts any d whose L() equals this
 * token, and hashCode XORs 1000003 with the token hash.
 */
package com.google.android.play.core.b;

/** Value implementation of {@link d}. */

public final class h extends d {
  public final String L;

  public h(String token) {
    this.L = token;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof d)) {
      return false;
    }
    return this.L.equals(((d) obj).L());
  }

  @Override
  public final int hashCode() {
    return 1000003 ^ this.L.hashCode();
  }

  @Override
  public final String toString() {
    return "IntegrityTokenResponse{token=" + this.L + "}";
  }

  @Override
  public final String L() {
    return this.L;
  }
}
