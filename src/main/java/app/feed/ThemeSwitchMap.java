/*
 * Each table maps a ColorScheme ordinal to a case number counted from 1.
 */
package app.feed;

/** Ordinal lookup tables for switches over {@link ColorScheme}. */
public final class ThemeSwitchMap {

    public static int[] lightDarkOrdinals;
    public static final int[] colorSchemeOrdinals;

    static
    {
        // OTHER is not set in this table, so its entry stays 0, while in colorSchemeOrdinals it is
        // 3.
        lightDarkOrdinals = new int[ColorScheme.values().length];
        lightDarkOrdinals[ColorScheme.LIGHT.ordinal()] = 1;
        lightDarkOrdinals[ColorScheme.DARK.ordinal()] = 2;
        colorSchemeOrdinals = new int[ColorScheme.values().length];
        colorSchemeOrdinals[ColorScheme.LIGHT.ordinal()] = 1;
        colorSchemeOrdinals[ColorScheme.DARK.ordinal()] = 2;
        colorSchemeOrdinals[ColorScheme.OTHER.ordinal()] = 3;
    }
}
