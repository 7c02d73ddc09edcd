package app.feed;

public final class TabStyleKeys {

    public static final LazyFactoryValue tabColorKey = LazyFactory.create(StringTable2.getString(105));
    public static final LazyFactoryValue tabSizeKey = LazyFactory.create(StringTable2.getString(104));
    public static final LazyFactoryValue tabSpacingKey = LazyFactory.create(StringTable2.getString(106));
    public static final LazyFactoryValue tabAlphaKey = LazyFactory.create(StringTable2.getString(107));
}
