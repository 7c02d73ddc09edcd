/*
 * Holds four integer type codes, set to 1 through 4, and three lazily created setting values.
 * getDefaultType reads only lazyDefault and converts it to an int through Number, so any numeric
 * setting type is accepted.
 */
package app.feed;

public final class SourceTypeConstantsB {
    public static int typeOne;
    public static int typeTwo;
    public static int typeThree;
    public static int typeFour;
    public static final LazyFactoryValue lazyDefault;
    public static final LazyFactoryValue lazyOther;
    public static final LazyFactoryValue lazyFirst;

    static {
        SourceTypeConstantsB.typeOne = 1;
        SourceTypeConstantsB.typeTwo = 2;
        SourceTypeConstantsB.typeThree = 3;
        SourceTypeConstantsB.typeFour = 4;
        lazyDefault = LazyFactory.create(StringTable.getEntry(84));
        lazyOther = LazyFactory.create(StringTable.getEntry(83));
        lazyFirst = LazyFactory.create(StringTable.getEntry(82));
    }

    public static final int getDefaultType() {
        return ((Number) lazyDefault.getValue()).intValue();
    }
}
