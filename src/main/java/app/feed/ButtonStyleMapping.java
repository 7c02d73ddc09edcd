/*
 * Lookup table from PopButtonStyle ordinal to a small case number: PRIMARY gives 1, SECONDARY 2,
 * DESTRUCTIVE 3.
 */
package app.feed;

public final class ButtonStyleMapping {

    // Maps PopButtonStyle ordinals to switch case labels.
    public static final int[] styleSwitchMap = new int[PopButtonStyle.values().length];

    static {
        styleSwitchMap[PopButtonStyle.PRIMARY.ordinal()] = 1;
        styleSwitchMap[PopButtonStyle.SECONDARY.ordinal()] = 2;
        styleSwitchMap[PopButtonStyle.DESTRUCTIVE.ordinal()] = 3;
    }
}
