package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.HashMap;

/**
 * A Keva repository of time stamp lists with an in-memory cache in front: a key's first read
 * comes from Keva, later reads from the cache.
 */
public final class TimeStampRepo {
    public final Keva keva;
    public final HashMap<String, CacheValue> cache = new HashMap<>();

    public TimeStampRepo(String repoName) {
        this.keva = KevaImpl.getRepo(repoName, 0);
    }
}
