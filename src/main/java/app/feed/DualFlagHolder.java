/*
 * Creates two lazy experiment values at class init; nothing in this class reads them.
 */
package app.feed;

import kotlin.Lazy;

public final class DualFlagHolder {
    public static final Lazy firstExp$delegate;
    public static final Lazy secondExp$delegate;

    static {
        firstExp$delegate = LazyFactory.create(StringTable.getArray(693));
        secondExp$delegate = LazyFactory.create(StringTable.getArray(692));
    }
}
