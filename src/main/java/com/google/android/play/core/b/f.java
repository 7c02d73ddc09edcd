/*
 * Immutable token request that holds only the nonce; equals compares nonces with any c, and
 * toString always prints the cloud project number as null.
 */
package com.google.android.play.core.b;

/** Value implementation of {@link c}. */
public final class f extends c {
  public final String L;

  public f(String nonce) {
    this.L = nonce;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof c) {
        return this.L.equals(((c) obj).L());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the nonce hash with 1000003, so equal nonces give equal hashes, which matches equals.
    return ((this.L.hashCode() ^ 1000003) * 1000003);
  }

  @Override
  public final String toString() {
    return "IntegrityTokenRequest{nonce=" + this.L + ", cloudProjectNumber=" + null + "}";
  }

  @Override
  public final String L() {
    return this.L;
  }
}
