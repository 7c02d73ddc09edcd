/*
 * Ordinal lookup for switching on EntranceSource; only FEED_SIGNAL_TOWER gets case 1, and
 * PROFILE_SIGNAL_TOWER stays 0.
 */
package app.feed;

// EntranceSource 在 switch 中使用的序号映射表
public final class EntranceSwitchMap {
    public static final int[] $SwitchMap$app$feed$EntranceSource = new int[EntranceSource.values().length];

    static {
        $SwitchMap$app$feed$EntranceSource[EntranceSource.FEED_SIGNAL_TOWER.ordinal()] = 1;
    }
}
