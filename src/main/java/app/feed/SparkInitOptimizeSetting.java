/*
 * Holds the enable_spark_init_optimize_exp setting as a LazyValue created in SYNCHRONIZED mode.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
		key = "enable_spark_init_optimize_exp"
)
public final class SparkInitOptimizeSetting {
	public static final LazyValue sparkInitOptimize = LazyFactory.create(LazyMode.SYNCHRONIZED, ConstantArrayLookup.getEntry(519));
}
