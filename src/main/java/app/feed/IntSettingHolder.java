/*
 * Unboxes a lazily created setting value as an int through Number.intValue().
 */
package app.feed;

public final class IntSettingHolder {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(422));

    public static int getIntValue() {
        return ((Number) value.getValue()).intValue();
    }
}
