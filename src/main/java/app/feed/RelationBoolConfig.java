/*
 * Exposes a lazily created value as a boolean; isEnabledConfig casts it to Boolean and unboxes it.
 */
package app.feed;

public final class RelationBoolConfig
{
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.getEntry(490));
    public static boolean isEnabledConfig() {
        return (Boolean)lazyValue.getValue();
    }
}
