/*
 * Exposes a lazily created experiment value as a boolean; isEnabled casts it to Boolean and
 * unboxes it, so a null value throws.
 */
package app.feed;

import kotlin.Lazy;

public final class BoolExpHolder {
    public static final Lazy exp$delegate =
            LazyFactory.create(StringTable.getArray(695));

    public static final boolean isEnabled() {
        return ((Boolean) exp$delegate.getValue()).booleanValue();
    }
}
