/*
 * Maps each PageType ordinal to a switch case number: Shared 1, Privacy 2, Page 3; other constants
 * stay 0.
 */
package app.feed;

public final class ShareModeSwitchMapE {
    public static final int[] $SwitchMap$app$feed$ShareMode = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$ShareMode[PageType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareMode[PageType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareMode[PageType.Page.ordinal()] = 3;
    }
}
