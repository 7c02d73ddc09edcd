package app.feed;

public final class StringArrayConfig {
    public static final String[] sourceNames;
    public static final LazyFactoryValue lazyEnabled;

    static {
        // Shares the same array object, so a change through either name shows in both.
        sourceNames = ShareActionNames.actionNames;
        lazyEnabled = LazyFactory.create(StringTable.getEntry(74));
    }
}
