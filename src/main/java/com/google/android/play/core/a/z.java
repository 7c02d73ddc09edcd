/*
 * Options value whose update type is always 0 and whose asset-pack deletion is reported as false.
 * equals compares only the type and accepts any d, hashCode is constant, and toString prints both
 * settings.
 */
package com.google.android.play.core.a;

public final class z extends d {
  public final int L;

  public z() {
    this.L = 0;
  }

  @Override
  public final int L() {
    return this.L;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this)
      return true;
    // Any d whose L() returns 0 counts as equal, including subclasses other than z.
    if (other instanceof d) {
      d copy = (d) other;
      if (this.L == copy.L())
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Every z has type 0, so a constant hash stays consistent with equals.
    return -721381028;
  }

  @Override
  public final String toString() {
    int appUpdateType = this.L;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("AppUpdateOptions{appUpdateType=");
    stringBuilder.append(appUpdateType);
    stringBuilder.append(", allowAssetPackDeletion=");
    stringBuilder.append(false);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
