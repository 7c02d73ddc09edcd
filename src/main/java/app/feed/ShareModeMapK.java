package app.feed;

// Ordinal lookup table for switches over ShareMode
public final class ShareModeMapK {
    /**
     * Filled at class load; an unlisted constant keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$feed$ShareMode = new int[ShareMode.values().length];

    static {
        $SwitchMap$app$feed$ShareMode[ShareMode.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareMode[ShareMode.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareMode[ShareMode.Page.ordinal()] = 3;
    }
}
