/*
 * Holds one lazily created settings value built from LambdaTable entry 128.
 */
package app.feed;

public final class AOTExperimentSettings {
    public static final LazyFactoryValue SETTINGS = LazyFactory.create(LambdaTable.get(128));
}
