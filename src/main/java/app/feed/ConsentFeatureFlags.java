/*
 * Holds one lazily created settings value in a static field.
 */
package app.feed;

public final class ConsentFeatureFlags {

    public static final LazyFactoryValue settingsFlag = LazyFactory.create(LazyInitializers.get(220));
}
