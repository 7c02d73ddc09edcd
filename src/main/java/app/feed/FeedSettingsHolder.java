/*
 * Holds one int and three boolean settings, each built lazily from a string-table entry on first
 * read.
 */
package app.feed;

public final class FeedSettingsHolder {
    public static final LazyFactoryValue intValue = LazyFactory.lazy(StringTable.get(365));

    public static int getIntValue() {
        return ((Number) intValue.getValue()).intValue();
    }

    /**
     * Each getter casts its lazy value to Boolean before unboxing, so a value of another type
     * would throw ClassCastException.
     */
    public static final LazyFactoryValue boolValueOne = LazyFactory.lazy(StringTable.get(367));
    public static final LazyFactoryValue boolValueTwo = LazyFactory.lazy(StringTable.get(368));
    public static final LazyFactoryValue boolValueThree = LazyFactory.lazy(StringTable.get(366));

    public static boolean getBoolValueOne() {
        return ((Boolean) boolValueOne.getValue()).booleanValue();
    }

    public static boolean getBoolValueTwo() {
        return ((Boolean) boolValueTwo.getValue()).booleanValue();
    }

    public static boolean getBoolValueThree() {
        return ((Boolean) boolValueThree.getValue()).booleanValue();
    }
}
