/*
 * Reads a lazy experiment value as an int, truncating any fractional Number through intValue.
 */
package app.feed;

import kotlin.Lazy;

public final class IntExpHolder {
    public static final Lazy intExp$delegate =
            LazyFactory.create(StringTable.getArray(686));

    public static final int getIntExp() {
        return ((Number) intExp$delegate.getValue()).intValue();
    }
}
