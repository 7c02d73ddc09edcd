/*
 * Returns a factory-created setting unboxed as a boolean; the stored value must be a Boolean or
 * the cast throws.
 */
package app.feed;

public final class FlagHolderH {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(53));

    public static final boolean isEnabled() {
        return (boolean) flag.getValue();
    }
}
