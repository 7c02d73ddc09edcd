package app.feed;

public final class SimpleLazyHolderC {
    /**
     * Uses LazyMode.SYNCHRONIZED, unlike the holders created with the default mode.
     */
    public static final LazyFactoryValue lazyValue = LazyFactory.create(LazyMode.SYNCHRONIZED, StringTable2.get(152));
}
