/*
 * Reads a lazily created numeric setting as an int, which DeviceParams reports as
 * lynx_shared_object_opt.
 */
package app.feed;

public final class SharedObjectOptSetting {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.getArray(510));

    public static final int getValue(){
        return ((Number) lazyValue.getValue()).intValue();
    }
}
