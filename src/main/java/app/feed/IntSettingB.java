/*
 * Exposes one lazily created numeric setting, read as an int on each call.
 */
package app.feed;

public final class IntSettingB {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(543));

    public static int getValue() {
        return ((Number) value.getValue()).intValue();
    }
}
