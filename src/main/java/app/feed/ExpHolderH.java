package app.feed;

import X._5MW;

/**
 * Holds only the lazy value; callers read exp$delegate directly.
 */
public final class ExpHolderH {
    public static final _5MW exp$delegate =
            LazyFactory.create(StringTable.getArray(700));
}
