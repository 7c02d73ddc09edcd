/*
 * Holds one lazily created setting value, exposed only as a field.
 */
package app.feed;

public final class FeatureSetting {

    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.getArray(509));
}
