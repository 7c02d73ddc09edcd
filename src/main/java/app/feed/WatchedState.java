package app.feed;

import java.util.List;

/**
 * Which of the target videos the user has watched: whether tracking is on, its limit, the target
 * video ids and the ids of those already watched.
 */
public final class WatchedState {
    public final boolean enabled;
    public final int limit;
    public final List<String> targetIds;
    public final List<String> watchedIds;

    public WatchedState(boolean enabled, int limit, List<String> targetIds, List<String> watchedIds) {
        this.enabled = enabled;
        this.limit = limit;
        this.targetIds = targetIds;
        this.watchedIds = watchedIds;
    }
}
