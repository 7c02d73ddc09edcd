/*
 * Lookup table from PageType ordinal to switch case numbers: Shared 1, Privacy 2, Page 3. Any
 * other PageType stays 0.
 */
package app.feed;

/**
 * Share type switch map
 */
public final class ShareTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$feed$ShareType = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$ShareType[PageType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareType[PageType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareType[PageType.Page.ordinal()] = 3;
    }
}
