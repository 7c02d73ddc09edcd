/*
 * Maps PageType ordinals to switch case numbers: Shared to 1, Privacy to 2, Page to 3, and any
 * other constant to 0.
 */
package app.feed;

public final class ScopeSwitchMap17 {
    public static final int[] $SwitchMap$app$feed$ScopeType = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$ScopeType[PageType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ScopeType[PageType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ScopeType[PageType.Page.ordinal()] = 3;
    }
}
