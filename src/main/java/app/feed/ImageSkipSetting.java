/*
 * Holds a lazily created setting that DeviceParams reads as a boolean.
 */
package app.feed;

public final class ImageSkipSetting {

    /**
     * 图片跳转
     */
    public static final LazyFactoryValue lazyEnabled = LazyFactory.create(StringTable.getArray(508));

}
