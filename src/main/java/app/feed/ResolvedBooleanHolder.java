/*
 * Unboxes the value a lazy value produces; that value must be a non-null Boolean, because it is
 * cast and unboxed.
 */
package app.feed;

public final class ResolvedBooleanHolder {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(StringTable.getEntry(263));

    public static final boolean getResolvedBoolean() {
        return (Boolean) lazyValue.getValue();
    }

}
