/*
 * Exposes a boolean flag read from a LazyFactory value; unboxing throws if that value is null.
 */
package app.feed;

public final class ImFlagHolder {
    public static final LazyFactoryValue flagLazy;

    static {
        flagLazy = LazyFactory.create(StringTable.get(553));
    }

    public static final boolean isFlagEnabled() {
        return (Boolean)ImFlagHolder.flagLazy.getValue();
    }
}
