/*
 * Reads the int config "zero_rating_pre_perf_v2" from LayeredConfigManager, defaulting to 0.
 */
package app.feed;

public final class PrePerfConfig {

  public static final int getPrePerfVersion() {
    LayeredConfigManager.getInstance();
    return LayeredConfigManager.getInt(
        false,
        "zero_rating_pre_perf_v2",
        0
    );
  }
}
