/*
 * Maps each MusicAction ordinal to a case number, from TRIM as 1 through SWIP as 7. A switch over
 * MusicAction can index this table. Any constant not listed here reads 0.
 */
package app.feed;

public final class ActionSwitchMap {
    public static final int[] $SwitchMap$app$feed$MusicAction = new int[MusicAction.values().length];

    static {
        $SwitchMap$app$feed$MusicAction[MusicAction.TRIM.ordinal()] = 1;
        $SwitchMap$app$feed$MusicAction[MusicAction.SELECT.ordinal()] = 2;
        $SwitchMap$app$feed$MusicAction[MusicAction.UNSELECT.ordinal()] = 3;
        $SwitchMap$app$feed$MusicAction[MusicAction.SEARCH.ordinal()] = 4;
        $SwitchMap$app$feed$MusicAction[MusicAction.COLLECT.ordinal()] = 5;
        $SwitchMap$app$feed$MusicAction[MusicAction.TABSWITCH.ordinal()] = 6;
        $SwitchMap$app$feed$MusicAction[MusicAction.SWIP.ordinal()] = 7;
    }
}
