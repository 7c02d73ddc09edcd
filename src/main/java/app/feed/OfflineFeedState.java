/*
 * Static offline-feed state: a switch read once at class load, the cached video list and ids, and
 * a lookup of the home page's preload map.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class OfflineFeedState {
    public static final boolean offlineSupported = OfflineCacheSwitchGate.isCacheSwitchOn();
    public static List<Aweme> offlineAwemes;
    public static ArrayList<String> cachedIds = new ArrayList<>();

    public static ConcurrentHashMap<String, CacheExtras> getCacheMap() {
        return HomePageServiceImpl.getHomePageService(false).getPreloadMap();
    }

    /**
     * Null or empty ids are never reported as cached.
     */
    public static boolean containsId(String id) {
        return id != null && id.length() != 0 && cachedIds.contains(id);
    }
}
