package app.feed;

public final class FlagHolderEight {
    /**
     * RuntimeConfig reads this flag once while its own class initializes.
     */
    public static final LazyValue3 flag = LazyFactory.create(StringTable.get(39));
}
