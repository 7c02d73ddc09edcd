package app.feed;

public final class LazyHolderA {
    /**
     * Lazy value built from initializer slot 748; each holder uses its own slot.
     */
    public static final LazyValue3 value = LazyFactory.create(InitializerTable.get(748));
}
