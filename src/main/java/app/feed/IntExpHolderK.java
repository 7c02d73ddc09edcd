/*
 * Reads its own lazy experiment value as an int; a null value throws when intValue is called.
 */
package app.feed;

import kotlin.Lazy;

public final class IntExpHolderK {
    public static final Lazy exp$delegate =
            LazyFactory.create(StringTable.getArray(703));

    public static final int getValue() {
        return ((Number) exp$delegate.getValue()).intValue();
    }
}
