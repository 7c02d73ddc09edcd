/*
 * Holds six integer type codes, set to 1 through 6 in the static initializer, and four lazily
 * created setting values.
 */
package app.feed;

public final class SourceTypeConstants {
    public static int typeOne;
    public static int typeTwo;
    public static int typeThree;
    public static int typeFour;
    public static int typeFive;
    public static int typeSix;
    public static final LazyFactoryValue lazyDefault;
    public static final LazyFactoryValue lazyOther;
    public static final LazyFactoryValue lazyFirst;
    public static final LazyFactoryValue lazySecond;

    static {
        SourceTypeConstants.typeOne = 1;
        SourceTypeConstants.typeTwo = 2;
        SourceTypeConstants.typeThree = 3;
        SourceTypeConstants.typeFour = 4;
        SourceTypeConstants.typeFive = 5;
        SourceTypeConstants.typeSix = 6;
        lazyDefault = LazyFactory.create(StringTable.getEntry(81));
        lazyOther = LazyFactory.create(StringTable.getEntry(80));
        lazyFirst = LazyFactory.create(StringTable.getEntry(78));
        lazySecond = LazyFactory.create(StringTable.getEntry(79));
    }

    /**
     * Reads only lazyDefault; the other three lazy values are created here but not read by this
     * class.
     */
    public static final int getDefaultType() {
        // The cast accepts any Number, so an Integer or a Long setting both work, and intValue
        // truncates values outside the int range.
        return ((Number) lazyDefault.getValue()).intValue();
    }
}
