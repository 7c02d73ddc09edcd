/*
 * Holds one lazily created experiment value and has no accessor of its own.
 */
package app.feed;

import kotlin.Lazy;

public final class ExpHolderH {
    public static final Lazy exp$delegate =
            LazyFactory.create(StringTable.getArray(700));
}
