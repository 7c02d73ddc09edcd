/*
 * Builder for d that records two bits in L: 1 when the update type is set and 2 when asset-pack
 * deletion is set. L() sets bit 2, and LB() requires both bits before returning a z.
 */
package com.google.android.play.core.a;

public final class y extends d.a {
  public byte L;

  @Override
  public final d.a L() {
    this.L = (byte) (this.L | 2);
    return this;
  }

  @Override
  public final d LB() {
    // Example: d.LB() sets bit 1 and calls L(), which sets bit 2, so L is 3 and the build
    // succeeds; any other value throws IllegalStateException.
    if (this.L != 3) {
      StringBuilder stringBuilder = new StringBuilder();
      if ((this.L & 1) == 0)
        stringBuilder.append(" appUpdateType");
      if ((this.L & 2) == 0)
        stringBuilder.append(" allowAssetPackDeletion");
      stringBuilder.toString();
      throw new IllegalStateException("");
    }
    return new z();
  }
}
