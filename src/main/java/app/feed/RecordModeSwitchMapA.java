/*
 * Table indexed by PageType ordinal that gives case numbers 1, 2 and 3 for Shared, Privacy and
 * Page; any other ordinal stays 0.
 */
package app.feed;

public final class RecordModeSwitchMapA {
    public static final int[] $SwitchMap$app$feed$ScopeType = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$ScopeType[PageType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ScopeType[PageType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ScopeType[PageType.Page.ordinal()] = 3;
    }
}
