package app.lambda;

import app.feed.CacheCleanConfig;
import app.feed.CacheCleanType;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Cache cleans run as tasks, chosen by index: 5 cleans the whole creative tool cache when the
 * storage is full, keeping the given paths (the duet video about to be used).
 */
public final class CacheCleanCallable implements Callable<Object> {
    public final CreativeToolApi api;
    public final List<String> keepPaths;
    public final int index;

    public CacheCleanCallable(CreativeToolApi api, List<String> keepPaths, int index) {
        this.api = api;
        this.keepPaths = keepPaths;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 5:
                api.bindConfig(new CacheCleanConfig(CacheCleanType.ALL, keepPaths));
                return null;
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
