/*
 * Holds one public lazy experiment value, feedExp$delegate, and no accessor.
 */
package app.feed;

import kotlin.Lazy;

public final class FeedExpHolder {
    public static final Lazy feedExp$delegate =
            LazyFactory.create(StringTable.getArray(688));
}
