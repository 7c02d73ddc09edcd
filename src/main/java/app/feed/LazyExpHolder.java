package app.feed;

import X._5MW;

/**
 * Unlike the other holders here, this value is created with LazyMode.NONE.
 */
public final class LazyExpHolder {
    public static final _5MW lazyExp$delegate;

    static {
        lazyExp$delegate = LazyFactory.create(
                LazyMode.NONE,
                StringTable.getArray(689)
        );
    }
}
