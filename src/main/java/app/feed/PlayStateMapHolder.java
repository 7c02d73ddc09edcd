/*
 * Holds two lookup tables. PlayState IDLE, STARTED, STOPPED and STOP map to 1 through 4, and
 * PageModeEnum ordinals 0 to 2 map to 1 through 3.
 */
package app.feed;

public final class PlayStateMapHolder {
    public static final int[] $SwitchMap$app$feed$PlayState = new int[PlayState.values().length];
    public static final int[] modeOrdinals;

    static {
        $SwitchMap$app$feed$PlayState[PlayState.IDLE.ordinal()] = 1;
        $SwitchMap$app$feed$PlayState[PlayState.STARTED.ordinal()] = 2;
        $SwitchMap$app$feed$PlayState[PlayState.STOPPED.ordinal()] = 3;
        $SwitchMap$app$feed$PlayState[PlayState.STOP.ordinal()] = 4;
        modeOrdinals = new int[PageModeEnum.values().length];
        // The table is filled by position, not by constant, so PageModeEnum needs at least three
        // constants for class loading to succeed.
        modeOrdinals[0] = 1;
        modeOrdinals[1] = 2;
        modeOrdinals[2] = 3;
    }
}
