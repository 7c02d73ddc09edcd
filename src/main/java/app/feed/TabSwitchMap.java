/*
 * Two case-number tables indexed by AccountCallback ordinal, differing only in FYP, built once
 * when the class loads.
 */
package app.feed;

// Ordinal lookup tables used by switches over AccountCallback.
public final class TabSwitchMap {
    /**
     * Sized to the enum, so every constant not listed stays 0; here INBOX maps to 1, ME to 2 and
     * FYP to 3.
     */
    public static final int[] tabSwitch = new int[AccountCallback.values().length];
    public static final int[] tabSwitchWithoutFyp;

    static {
        tabSwitch[AccountCallback.INBOX.ordinal()] = 1;
        tabSwitch[AccountCallback.ME.ordinal()] = 2;
        tabSwitch[AccountCallback.FYP.ordinal()] = 3;
        // In this table FYP keeps 0, so a switch that reads it treats FYP like any other unlisted
        // constant.
        tabSwitchWithoutFyp = new int[AccountCallback.values().length];
        tabSwitchWithoutFyp[AccountCallback.INBOX.ordinal()] = 1;
        tabSwitchWithoutFyp[AccountCallback.ME.ordinal()] = 2;
    }
}
