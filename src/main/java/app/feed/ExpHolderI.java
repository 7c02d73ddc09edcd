/*
 * Holds one lazy experiment value, created in a static block at class init.
 */
package app.feed;

import kotlin.Lazy;

public final class ExpHolderI {

    public static final Lazy exp$delegate;

    static {
        exp$delegate = LazyFactory.create(
                StringTable.getArray(701)
        );
    }
}
