package app.feed;

import com.ss.android.ugc.aweme.relation.RecBigCardUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The cache of recommended-user big cards: the users loaded so far, the uids already handed out,
 * the query for the next page (null when there is none) and until when the cache holds.
 */
public final class RecBigCardManager {
    /** How long loaded cards stay usable after the last successful load. */
    public static final long CACHE_MILLIS = 30 * 60 * 1000L;

    public static final List<RecBigCardUser> users = Collections.synchronizedList(new ArrayList<>());
    public static final Set<String> requestedUids = Collections.synchronizedSet(new HashSet<>());
    public static volatile MaFLoadParams pendingQuery;
    public static volatile long expireTime;

    private RecBigCardManager() {
    }

    /**
     * The users whose uid was not handed out before, each marked with the impression id it came
     * with; their uids are recorded as handed out.
     */
    public static List<RecBigCardUser> filterNewUsers(Collection<RecBigCardUser> loaded, Set<String> requested, String imprId) {
        List<RecBigCardUser> fresh = new ArrayList<>();
        for (RecBigCardUser user : loaded) {
            if (user != null && user.uid != null && requested.add(user.uid)) {
                user.requestId = imprId;
                fresh.add(user);
            }
        }
        return fresh;
    }

    public static void extendExpireTime() {
        expireTime = System.currentTimeMillis() + CACHE_MILLIS;
    }
}
