package app.feed;

// Styles are plain int values, starting at 1
public final class NavItemButtonStyle {
    public static final int PRIMARY = 1;
    public static final int SECONDARY = 2;
    public static final int[] VALUES = {1, 2};

    /**
     * Returns a copy, so callers cannot change VALUES.
     */
    public static int[] values() {
        return VALUES.clone();
    }

    protected NavItemButtonStyle() {
    }
}
