package app.feed;

public final class SettingHolderE {
    /**
     * The string-table key is fetched during class initialization.
     */
    public static final LazyValue3 value = LazyFactory.create(StringTable.get(430));
}
