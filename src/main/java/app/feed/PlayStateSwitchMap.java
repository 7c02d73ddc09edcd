/*
 * Maps PlayState IDLE, DOING and STOP to case numbers 1, 2 and 3; any other constant reads 0.
 */
package app.feed;

public final class PlayStateSwitchMap {
    public static final int[] $SwitchMap$app$feed$PlayState = new int[PlayState.values().length];

    static {
        $SwitchMap$app$feed$PlayState[PlayState.IDLE.ordinal()] = 1;
        $SwitchMap$app$feed$PlayState[PlayState.DOING.ordinal()] = 2;
        $SwitchMap$app$feed$PlayState[PlayState.STOP.ordinal()] = 3;
    }
}
