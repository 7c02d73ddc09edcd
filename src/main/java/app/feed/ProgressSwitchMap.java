/*
 * Lookup table from PlayProgressPercent ordinals to switch case numbers: PROGRESS_25P is 1,
 * PROGRESS_50P is 2, PROGRESS_75P is 3, and any other constant stays 0.
 */
package app.feed;

public final class ProgressSwitchMap {
    public static final int[] $SwitchMap$app$feed$PlayProgressPercent = new int[PlayProgressPercent.values().length];

    static {
        $SwitchMap$app$feed$PlayProgressPercent[PlayProgressPercent.PROGRESS_25P.ordinal()] = 1;
        $SwitchMap$app$feed$PlayProgressPercent[PlayProgressPercent.PROGRESS_50P.ordinal()] = 2;
        $SwitchMap$app$feed$PlayProgressPercent[PlayProgressPercent.PROGRESS_75P.ordinal()] = 3;
    }
}
