/*
 * Tests feature bits against a mask whose source depends on ExperimentFlags.isEnabledFlag().
 */
package app.feed;

public final class JatoFeatureFlags {
    public static final LazyFactoryValue featureMask = LazyFactory.create(StringTable.get(423));

    public static boolean isJatoFeatureEnabled(int featureFlag) {
        if (!ExperimentFlags.isEnabledFlag()) {
            LayeredConfigManager.getInstance();
            // Any shared bit counts: flag 3 against mask 2 gives 2, so the result is true.
            return (featureFlag & LayeredConfigManager.getInt(true, "jato_enable_feature", 0)) != 0;
        }
        int mask = ((Number) featureMask.getValue()).intValue();
        return (featureFlag & mask) != 0;
    }
}
