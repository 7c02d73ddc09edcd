package app.feed;

import X._5MW;

/**
 * Holds only the lazy value; callers read feedExp$delegate directly.
 */
public final class FeedExpHolder {
    public static final _5MW feedExp$delegate =
            LazyFactory.create(StringTable.getArray(688));
}
