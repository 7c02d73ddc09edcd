package app.feed;

/**
 * Share type switch map
 */
public final class ShareTypeSwitchMap2 {
    /**
     * Sized to all ShareType values. Unlisted ordinals read as 0.
     */
    public static final int[] $SwitchMap$app$feed$ShareType = new int[ShareType.values().length];

    static {
        // Shared, Privacy and Page map to 1, 2 and 3. Others stay 0.
        $SwitchMap$app$feed$ShareType[ShareType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareType[ShareType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareType[ShareType.Page.ordinal()] = 3;
    }
}
