package tasks;

import app.feed.PageCache;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Evicts one page's cache off the caller's thread. Index 9: drops the in-memory value and deletes
 * the page's cache file (the delete is reported like any other cache action).
 */
public class EvictCacheTask implements Callable<Unit> {
    public final String key;
    public final int index;

    public EvictCacheTask(String key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final Unit call() {
        if (index == 9) {
            PageCache.invalidate(key);
            PageCache.runCacheAction("delete", key, null);
        }
        return Unit.INSTANCE;
    }
}
