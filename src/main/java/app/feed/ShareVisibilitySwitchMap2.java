package app.feed;

// Maps ShareVisibility constants to switch case indices.
public final class ShareVisibilitySwitchMap2 {
    /**
     * Unlisted constants keep the default 0, which matches no case, so each new ShareVisibility
     * constant needs its own entry here.
     */
    public static final int[] $SwitchMap$app$feed$ShareVisibility = new int[ShareVisibility.values().length];

    static {
        $SwitchMap$app$feed$ShareVisibility[ShareVisibility.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareVisibility[ShareVisibility.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareVisibility[ShareVisibility.Page.ordinal()] = 3;
    }
}
