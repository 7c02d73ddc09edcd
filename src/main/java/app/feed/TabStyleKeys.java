package app.feed;

public final class TabStyleKeys {

    public static final LazyValue3 tabColorKey = LazyFactory.create(StringTable2.getString(105));
    public static final LazyValue3 tabSizeKey = LazyFactory.create(StringTable2.getString(104));
    public static final LazyValue3 tabSpacingKey = LazyFactory.create(StringTable2.getString(106));
    public static final LazyValue3 tabAlphaKey = LazyFactory.create(StringTable2.getString(107));
}
