/*
 * Ordinal lookup for switching on EntranceVisibility: indexed by ordinal, SHOW maps to case 1 and
 * HIDE to case 2.
 */
package app.feed;

// EntranceVisibility 在 switch 中使用的序号映射表
public final class VisibilitySwitchMap {
    public static final int[] $SwitchMap$app$feed$EntranceVisibility = new int[EntranceVisibility.values().length];

    static {
        $SwitchMap$app$feed$EntranceVisibility[EntranceVisibility.SHOW.ordinal()] = 1;
        $SwitchMap$app$feed$EntranceVisibility[EntranceVisibility.HIDE.ordinal()] = 2;
    }
}
