/*
 * Reads a factory-created integer mode through two overlapping checks. Modes 2 and 4 pass the
 * first check and modes 3 and 4 pass the second, so mode 4 passes both.
 */
package app.feed;

public final class DisplayModeFlags {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(57));

    public static int getValue() {
        return ((Number) flag.getValue()).intValue();
    }

    public static boolean isMode2or4() {
        return (getValue() == 2 || getValue() == 4);
    }

    public static boolean isMode3or4() {
        return (getValue() == 3 || getValue() == 4);
    }
}
