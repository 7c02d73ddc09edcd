/*
 * Array indexed by PageType ordinal that yields case numbers: Shared is 1, Privacy 2 and Page 3;
 * all other PageType slots hold 0.
 */
package app.feed;

// Maps ShareVisibility constants to switch case indices.
public final class ShareVisibilitySwitchMap14 {
    public static final int[] $SwitchMap$app$feed$ShareVisibility = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$ShareVisibility[PageType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareVisibility[PageType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareVisibility[PageType.Page.ordinal()] = 3;
    }
}
