/*
 * Fills an array indexed by SaveState ordinal: IDLE gets 1, SAVING 2, DONE 3 and CANCELED 4, and
 * any other constant keeps the default 0.
 */
package app.feed;

// Ordinal lookup table for switches over SaveState
public final class StateMapHolder {
    public static final int[] $SwitchMap$app$feed$SaveState = new int[SaveState.values().length];

    static {
        $SwitchMap$app$feed$SaveState[SaveState.IDLE.ordinal()] = 1;
        $SwitchMap$app$feed$SaveState[SaveState.SAVING.ordinal()] = 2;
        $SwitchMap$app$feed$SaveState[SaveState.DONE.ordinal()] = 3;
        $SwitchMap$app$feed$SaveState[SaveState.CANCELED.ordinal()] = 4;
    }
}
