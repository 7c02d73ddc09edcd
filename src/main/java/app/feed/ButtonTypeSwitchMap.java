/*
 * Maps ButtonType ordinals to small case numbers, NORMAL to 1 and DESTRUCTIVE to 2, in two arrays
 * with the same contents that are filled once when the class loads. Any other constant stays at
 * the array default, 0.
 */
package app.feed;

// Ordinal lookup tables for switching over ButtonType.
public final class ButtonTypeSwitchMap {
    public static final int[] $SwitchMap$X$ButtonType = new int[ButtonType.values().length];
    public static final int[] $SwitchMap$X$ButtonType$;

    static {
        $SwitchMap$X$ButtonType[ButtonType.NORMAL.ordinal()] = 1;
        $SwitchMap$X$ButtonType[ButtonType.DESTRUCTIVE.ordinal()] = 2;
        // The second array is sized from values() on its own, so both arrays cover every constant.
        $SwitchMap$X$ButtonType$ = new int[ButtonType.values().length];
        $SwitchMap$X$ButtonType$[ButtonType.NORMAL.ordinal()] = 1;
        $SwitchMap$X$ButtonType$[ButtonType.DESTRUCTIVE.ordinal()] = 2;
    }
}
