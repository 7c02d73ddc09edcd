/*
 * Unboxes a Boolean from a lazy value built with LazyMode.NONE; the value must be a non-null
 * Boolean.
 */
package app.feed;

public final class ResolvedToggleHolder {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(
            LazyMode.NONE, StringTable.getEntry(266));

    public static boolean isResolvedToggle() {
        return (Boolean) lazyValue.getValue();
    }

}
