/*
 * Indexed by PageType ordinal despite the field name: Shared gives 1, Privacy 2 and Page 3, and
 * any other constant gives 0.
 */
package app.feed;

public final class ScopeSwitchMap172 {
    public static final int[] $SwitchMap$app$feed$SettingScope = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$SettingScope[PageType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$SettingScope[PageType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$SettingScope[PageType.Page.ordinal()] = 3;
    }
}
