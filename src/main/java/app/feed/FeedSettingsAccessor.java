/*
 * Builds five lazy setting values from string-table entries and exposes four int getters.
 */
package app.feed;

public final class FeedSettingsAccessor {
    public static final LazyFactoryValue lazyValueOne = LazyFactory.lazy(StringTable.get(398));
    public static final LazyFactoryValue lazyValueTwo = LazyFactory.lazy(StringTable.get(402));
    public static final LazyFactoryValue lazyValueThree = LazyFactory.lazy(StringTable.get(399));
    public static final LazyFactoryValue lazyValueFour = LazyFactory.lazy(StringTable.get(400));
    public static final LazyFactoryValue lazyValueFive = LazyFactory.lazy(StringTable.get(401));

    /**
     * The first two getters read FeedLazySettingTen and FeedLazySettingNine rather than this
     * class's own fields.
     */
    public static int getIntValueOne() {
        return ((Number) FeedLazySettingTen.lazyValue.getValue()).intValue();
    }

    public static int getIntValueTwo() {
        return ((Number) FeedLazySettingNine.lazyValue.getValue()).intValue();
    }

    /**
     * These two getters unbox lazyValueFour and lazyValueFive, while lazyValueOne through
     * lazyValueThree have no getter here.
     */
    public static int getIntValueThree() {
        return ((Number) lazyValueFour.getValue()).intValue();
    }

    public static int getIntValueFour() {
        return ((Number) lazyValueFive.getValue()).intValue();
    }
}
