/*
 * One settings holder built from a lookup entry, with no accessor.
 */
package app.feed;

public final class RenderFlags {
    public static final LazyValue value;

    static {
        value = LazyFactory.create(ConstantArrayLookup.get(602));
    }
}
