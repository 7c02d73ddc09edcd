package app.feed;

import X._5MW;

/**
 * The lazy value is created at class init; callers read exp$delegate directly.
 */
public final class ExpHolderI {

    public static final _5MW exp$delegate;

    static {
        exp$delegate = LazyFactory.create(
                StringTable.getArray(701)
        );
    }
}
