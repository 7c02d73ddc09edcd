/*
 * Lazily resolved experiment values keyed by string-table entries. The getters cast each stored
 * value to a number or boolean type.
 */
package app.feed;

public final class ExperimentConfig {

    public static final LazyValue delayConfig = LazyFactory.create(StringTable.get(160));

    public static final LazyValue bannerEnabled = LazyFactory.create(StringTable.get(157));

    public static final LazyValue downloadEnabled = LazyFactory.create(StringTable.get(158));

    /**
     * Has no getter here; ShareDownloadBanner reads its value directly.
     */
    public static final LazyValue shareBannerEnabled = LazyFactory.create(StringTable.get(159));

    public static int getDelayConfig() {
        // Throws ClassCastException if the stored value is not a Number.
        return ((Number) delayConfig.getValue()).intValue();
    }

    public static final boolean isBannerEnabled() {
        // Unboxing throws NullPointerException if the lazy value yields null.
        return (Boolean) bannerEnabled.getValue();
    }

    public static final boolean isDownloadEnabled() {
        return (Boolean) downloadEnabled.getValue();
    }
}
