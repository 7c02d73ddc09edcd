/*
 * Runs after a task and removes the draft manager's cache entry for cacheKey when the task
 * produced a non-null result, returning Unit in every case.
 */
package app.feed;

import kotlin.Unit;

/**
 * Cache removal Continuation.
 * Removes cache on success.
 */
public final class CacheRemovalContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public String cacheKey;

    public CacheRemovalContinuation(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // A null result leaves the cache entry in place.
        if (task.getResult() != null) {
            CreativeServices.defaultService.getDraftManager().removeCache(this.cacheKey);
        }
        return Unit.INSTANCE;
    }
}
