/*
 * Holds a lazy experiment value set at class init; isEnabled unboxes it to a boolean on every
 * call.
 */
package app.feed;

import kotlin.Lazy;

public final class OneTapFlag {
    public static final Lazy exp$delegate;

    static {
        exp$delegate = LazyFactory.create(StringTable.getArray(694));
    }

    public static final boolean isEnabled() {
        return ((Boolean) exp$delegate.getValue()).booleanValue();
    }
}
