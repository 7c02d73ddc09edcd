/*
 * Lookup table that turns PlayProgressTime ordinals into switch case numbers: PROGRESS_6S is 1,
 * PROGRESS_15S is 2, PROGRESS_2S is 3, and any other constant stays 0.
 */
package app.feed;

public final class DurationSwitchMap {
    public static final int[] $SwitchMap$app$feed$PlayProgressTime = new int[PlayProgressTime.values().length];

    static {
        $SwitchMap$app$feed$PlayProgressTime[PlayProgressTime.PROGRESS_6S.ordinal()] = 1;
        $SwitchMap$app$feed$PlayProgressTime[PlayProgressTime.PROGRESS_15S.ordinal()] = 2;
        $SwitchMap$app$feed$PlayProgressTime[PlayProgressTime.PROGRESS_2S.ordinal()] = 3;
    }
}
