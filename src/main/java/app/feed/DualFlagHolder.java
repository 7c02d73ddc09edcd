package app.feed;

import X._5MW;

/**
 * Both lazy values are created at class init and read directly by callers.
 */
public final class DualFlagHolder {
    public static final _5MW firstExp$delegate;
    public static final _5MW secondExp$delegate;

    static {
        firstExp$delegate = LazyFactory.create(StringTable.getArray(693));
        secondExp$delegate = LazyFactory.create(StringTable.getArray(692));
    }
}
