/*
 * Maps PageStatus ordinals to switch cases 1 to 3; every other status maps to 0.
 */
package app.feed;

public final class PageStatusSwitchMap {
    public static final int[] switchMap = new int[PageStatus.values().length];

    static {
        switchMap[PageStatus.STATE_START.ordinal()] = 1;
        switchMap[PageStatus.STATE_RESUME.ordinal()] = 2;
        switchMap[PageStatus.STATE_PAUSE.ordinal()] = 3;
    }
}
