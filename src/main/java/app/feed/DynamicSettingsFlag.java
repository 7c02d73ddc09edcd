/*
 * Exposes a boolean dynamic-settings flag whose value is created lazily on first read.
 */
package app.feed;

public final class DynamicSettingsFlag {

    public static final LazyValue dynamicSettingsValue = LazyFactory.create(ConstantArrayLookup.get$arr$(632));

    public static boolean isDynamicSettingsEnabled() {
        return (Boolean) dynamicSettingsValue.getValue();
    }
}
