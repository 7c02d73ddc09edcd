/*
 * Reads a lazy experiment value as an int. getValue calls intValue on the Number, so a fractional
 * value is truncated and a null value throws.
 */
package app.feed;

import kotlin.Lazy;

public final class FeedIntExp {
    public static final int defaultValue = 0;

    public static final Lazy exp$delegate =
            LazyFactory.create(StringTable.getArray(699));

    public static final int getValue() {
        return ((Number) exp$delegate.getValue()).intValue();
    }
}
