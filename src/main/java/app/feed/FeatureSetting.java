package app.feed;

public final class FeatureSetting {

    /**
     * The value type is not fixed here; readers cast getValue() themselves.
     */
    public static final LazyValue3 lazyValue = LazyFactory.create(StringTable.getArray(509));
}
