/*
 * Holds three lazily created setting values, all created during class initialization, the first
 * exposed through an int accessor.
 */
package app.feed;

public final class MultiSettingHolder {
    public static final LazyFactoryValue intSettingA = LazyFactory.create(StringTable.get(420));
    public static final LazyFactoryValue settingB = LazyFactory.create(StringTable.get(418));
    public static final LazyFactoryValue settingC;

    static {
        LazyFactory.create(StringTable.get(417));
        settingC = LazyFactory.create(StringTable.get(419));
    }

    public static int getIntSettingA() {
        // Throws ClassCastException if the stored value is not a Number.
        return ((Number) intSettingA.getValue()).intValue();
    }
}
