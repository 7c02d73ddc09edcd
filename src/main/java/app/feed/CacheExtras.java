package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the user did with a video kept for offline play (liked, shared, played...), stored with its
 * cache record. userActions and actions are the same map.
 */
public final class CacheExtras {
    public final Map<UserActionType, TriStateFlag> userActions = new ConcurrentHashMap<>();
    public final Map<UserActionType, TriStateFlag> actions = userActions;
    /** The play url the item was cached from, which a duet may download again; null when not recorded. */
    public String url;
}
