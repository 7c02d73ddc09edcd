/*
 * Holds two lazily created values built from string table entries and returns them cast to
 * BaseRecommendSource. Both are set up once when the class loads, and each getter casts on every
 * call.
 */
package app.feed;

public final class RelationConfigs
{
    public static final LazyFactoryValue primaryConfig;
    public static final LazyFactoryValue secondaryConfig;
    public static BaseRecommendSource getPrimaryConfig() {
        return (BaseRecommendSource) primaryConfig.getValue();
    }
    public static BaseRecommendSource getSecondaryConfig() {
        return (BaseRecommendSource) secondaryConfig.getValue();
    }

    static {
        primaryConfig = LazyFactory.create(StringTable.getEntry(480));
        secondaryConfig = LazyFactory.create(StringTable.getEntry(479));
    }

}
