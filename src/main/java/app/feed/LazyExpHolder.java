/*
 * Creates one lazy experiment value with LazyMode.NONE at class init; this class has no accessor.
 */
package app.feed;

import kotlin.Lazy;

public final class LazyExpHolder {
    public static final Lazy lazyExp$delegate;

    static {
        lazyExp$delegate = LazyFactory.create(
                LazyMode.NONE,
                StringTable.getArray(689)
        );
    }
}
