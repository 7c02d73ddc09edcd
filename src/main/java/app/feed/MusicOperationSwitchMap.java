/*
 * Lookup tables from enum ordinals of MusicAction and MusicTabType to case numbers starting at 1.
 * Both are filled once, when the class is initialized.
 */
package app.feed;

/**
 * Case indexes for switches over {@link MusicAction} and {@link MusicTabType}.
 */
public final class MusicOperationSwitchMap {
    /**
     * Sized by values().length, so any constant not assigned below maps to 0.
     */
    public static final int[] $SwitchMap$app$feed$MusicAction = new int[MusicAction.values().length];
    public static final int[] $SwitchMap$app$feed$MusicTabType;

    static {
        $SwitchMap$app$feed$MusicAction[MusicAction.SELECT.ordinal()] = 1;
        $SwitchMap$app$feed$MusicAction[MusicAction.UNSELECT.ordinal()] = 2;
        $SwitchMap$app$feed$MusicAction[MusicAction.TRIM.ordinal()] = 3;
        $SwitchMap$app$feed$MusicAction[MusicAction.COLLECT.ordinal()] = 4;
        // Created inside the same static block after the MusicAction table, so both tables are
        // complete before any switch reads them.
        $SwitchMap$app$feed$MusicTabType = new int[MusicTabType.values().length];
        $SwitchMap$app$feed$MusicTabType[MusicTabType.RECOMMEND.ordinal()] = 1;
        $SwitchMap$app$feed$MusicTabType[MusicTabType.FAVORITE.ordinal()] = 2;
    }
}
