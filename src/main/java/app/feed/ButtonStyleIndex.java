package app.feed;

/**
 * Maps a NavItemButtonStyle value minus one to the case that TextItem styling switches on.
 */
public final class ButtonStyleIndex {

    public static final int[] styleIndexMap = new int[NavItemButtonStyle.values().length];

    static {
        // Only SECONDARY (2) maps to 1. PRIMARY (1) keeps the array default 0 and so falls to the
        // default branch in NavigationBar.bindTextItem.
        styleIndexMap[NavItemButtonStyle.SECONDARY - 1] = 1;
    }
}
