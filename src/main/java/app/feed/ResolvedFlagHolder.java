/*
 * Returns a lazy value's result as a boolean; it must be a non-null Boolean to unbox.
 */
package app.feed;

public final class ResolvedFlagHolder {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(StringTable.getEntry(264));

    public static boolean isResolvedFlag() {
        return (Boolean) lazyValue.getValue();
    }

}
