/*
 * Reads the "add_effect_feature" integer, with 1 as the fallback, and sorts it into cases. Value 3
 * is a case of its own, and both 2 and 3 count as enabled, so 1 or any other value reads as off.
 */
package app.feed;

public final class AddEffectFeatureConfig {
    public static final boolean isFeatureThree() {
        return getFeature() == 3;
    }

    public static final boolean isFeatureEnabled() {
        return (getFeature() == 2) || isFeatureThree();
    }

    public static final int getFeature() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "add_effect_feature", 1);
    }
}
