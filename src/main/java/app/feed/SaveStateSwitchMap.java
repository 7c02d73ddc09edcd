/*
 * Each SaveState's ordinal indexes a 1-based case number: IDLE 1, SAVING 2, DONE 3, CANCELED 4.
 * Slots for any other constants stay 0.
 */
package app.feed;

// Maps SaveState constants to switch case indices.
public final class SaveStateSwitchMap {
    public static final int[] $SwitchMap$app$feed$SaveState = new int[SaveState.values().length];

    static {
        $SwitchMap$app$feed$SaveState[SaveState.IDLE.ordinal()] = 1;
        $SwitchMap$app$feed$SaveState[SaveState.SAVING.ordinal()] = 2;
        $SwitchMap$app$feed$SaveState[SaveState.DONE.ordinal()] = 3;
        $SwitchMap$app$feed$SaveState[SaveState.CANCELED.ordinal()] = 4;
    }
}
