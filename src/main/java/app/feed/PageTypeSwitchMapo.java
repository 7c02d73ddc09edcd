/*
 * Maps PageType ordinals to case numbers: Shared is 1, Privacy is 2 and Page is 3. Any other
 * constant keeps the default 0.
 */
package app.feed;

public final class PageTypeSwitchMapo {
    public static final int[] $SwitchMap$app$feed$PageType = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$PageType[PageType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$PageType[PageType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$PageType[PageType.Page.ordinal()] = 3;
    }
}
