/*
 * Reads a lazily created setting value and unboxes it as a boolean toggle.
 */
package app.feed;

public final class FeatureToggleA {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(431));

    public static boolean isFeatureToggleAEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
