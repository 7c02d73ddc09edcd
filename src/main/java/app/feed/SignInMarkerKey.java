package app.feed;

import java.util.Arrays;

/**
 * Marker type whose instances are all equal to each other.
 */
public final class SignInMarkerKey implements ScopeAB {
  @Override
  public final boolean equals(Object obj) {
    return obj instanceof SignInMarkerKey;
  }

  @Override
  public final int hashCode() {
    // A constant hash keeps hashCode consistent with equals, since every instance is equal.
    return Arrays.hashCode(new Object[]{SignInMarkerKey.class});
  }
}
