/*
 * Exposes a boolean flag whose value is created lazily on first read through a LazyValue.
 */
package app.feed;

public final class BooleanFeatureFlag {
  public static final LazyValue featureFlagValue;

  static {
    featureFlagValue = LazyFactory.create(ConstantArrayLookup.get$arr$(634));
  }

  public static boolean isFeatureEnabled() {
    return (Boolean) featureFlagValue.getValue();
  }
}
