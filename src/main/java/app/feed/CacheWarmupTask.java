/*
 * Callable singleton that runs the thumbnail warm-up on whatever thread calls it and returns
 * Kotlin's Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CacheWarmupTask<V> implements Callable<Unit> {

    public static final CacheWarmupTask INSTANCE = new CacheWarmupTask();

    @Override
    public Unit call() {
        ThumbnailPreloader.warmUpThumbnails();
        return Unit.INSTANCE;
    }

}
