/*
 * Reads its own lazy experiment value through isEnabled, which casts it to Boolean and unboxes it
 * on every call.
 */
package app.feed;

import kotlin.Lazy;

public final class BoolExpHolderL {
    public static final Lazy exp$delegate =
            LazyFactory.create(StringTable.getArray(704));

    public static final boolean isEnabled() {
        return ((Boolean) exp$delegate.getValue()).booleanValue();
    }
}
