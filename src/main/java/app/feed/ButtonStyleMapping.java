package app.feed;

public final class ButtonStyleMapping {

    // Maps ButtonStyle4 ordinals to switch case labels.
    public static final int[] styleSwitchMap = new int[ButtonStyle4.values().length];

    static {
        // Labels start at 1, so a 0 entry means an unmapped style.
        styleSwitchMap[ButtonStyle4.PRIMARY.ordinal()] = 1;
        styleSwitchMap[ButtonStyle4.SECONDARY.ordinal()] = 2;
        styleSwitchMap[ButtonStyle4.DESTRUCTIVE.ordinal()] = 3;
    }
}
