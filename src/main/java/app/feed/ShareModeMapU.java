/*
 * Fills an array indexed by PageType ordinal: Shared gets 1, Privacy 2, Page 3, and any other
 * constant keeps the default 0.
 */
package app.feed;

// Ordinal lookup table for switches over ShareMode
public final class ShareModeMapU {
    public static final int[] $SwitchMap$app$feed$ShareMode = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$ShareMode[PageType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareMode[PageType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareMode[PageType.Page.ordinal()] = 3;
    }
}
