package app.feed;

public final class ExperimentFlagA {
    /**
     * A lazy value keyed by a StringTable entry, read through getValue().
     */
    public static final LazyValue3 lazyValue = LazyFactory.lazy(
            LazyMode.NONE,
            StringTable.get(297)
    );
}
