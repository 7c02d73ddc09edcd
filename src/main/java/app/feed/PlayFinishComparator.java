package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Prefers items with a user action; then those whose PLAY_FINISH flag is set. */
public final class PlayFinishComparator<T> implements Comparator {

    public static final PlayFinishComparator instance = new PlayFinishComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Aweme aw1 = (Aweme) o1;
        Aweme aw2 = (Aweme) o2;

        // Both items get applyUserActions on every comparison, so sorting also applies the cached
        // user actions to each compared aweme.
        ConcurrentHashMap<String, CacheExtras> cacheMap = OfflineFeedState.getCacheMap();
        CacheExtras extras1 = cacheMap.get(aw1.aid);
        OfflineModeHelper.applyUserActions(aw1, extras1);

        CacheExtras extras2 = cacheMap.get(aw2.aid);
        OfflineModeHelper.applyUserActions(aw2, extras2);

        // Items with a user action sort first. When both or neither have one, a TRUE PLAY_FINISH
        // flag sorts first. Missing extras, actions or flag count as not finished, and equal items
        // return 0.
        boolean hasAction1 = OfflineModeHelper.hasUserAction(extras1);
        boolean hasAction2 = OfflineModeHelper.hasUserAction(extras2);
        if (!hasAction1 || hasAction2) {
            if (!hasAction1 && hasAction2) {
                return 1;
            }

            Map<UserActionType, TriStateFlag> actions1 = extras1 == null ? null : extras1.actions;
            TriStateFlag flag1 = actions1 == null ? null : actions1.get(UserActionType.PLAY_FINISH);
            boolean finished1 = flag1 == TriStateFlag.TRUE;

            Map<UserActionType, TriStateFlag> actions2 = extras2 == null ? null : extras2.actions;
            TriStateFlag flag2 = actions2 == null ? null : actions2.get(UserActionType.PLAY_FINISH);
            boolean finished2 = flag2 == TriStateFlag.TRUE;

            if (!finished1 && finished2) {
                return 1;
            }
            return finished1 == finished2 ? 0 : -1;
        }
        return -1;
    }
}
