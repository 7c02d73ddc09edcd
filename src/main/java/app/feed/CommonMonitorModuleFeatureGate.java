package app.feed;


public final class CommonMonitorModuleFeatureGate {

  public static final LazyFactoryValue flag = LazyFactory.create(_5Cf.get$arr$(217));

  /**
   * Checks whether the feature is enabled.
   */
  public static boolean isEnabled() {
    // Only a strictly positive value enables; a non-Number value throws ClassCastException.
    return ((Number) flag.getValue()).intValue() > 0;
  }

}
