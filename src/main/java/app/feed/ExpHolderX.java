/*
 * Holds one lazy experiment value, exposed only as the public exp$delegate.
 */
package app.feed;

import kotlin.Lazy;

public final class ExpHolderX {
    public static final Lazy exp$delegate =
            LazyFactory.create(StringTable.getArray(696));
}
