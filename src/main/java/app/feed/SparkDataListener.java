/*
 * Receives Spark load events for a SparkDataContinuation. A loaded item is cached on the parent
 * InfoCardView, a failure submits a callable for that view to the shared executor, and the prepare
 * and release events are ignored.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.text.TextUtils;

public final class SparkDataListener implements SparkLoadCallback {
    public SparkDataContinuation owner;

    @Override
    public final void onPrepare(CachedItem cachedItem) {
    }

    public SparkDataListener(SparkDataContinuation sparkDataContinuation) {
        this.owner = sparkDataContinuation;
    }

    @Override
    public final void onLoaded(CachedItem cachedItem) {
        // The item is keyed by its aweme id, or by its own key when the aweme id is null or empty.
        // An item with the same key replaces the earlier cached one.
        String awemeId = !TextUtils.isEmpty(cachedItem.getAwemeId()) ? cachedItem.getAwemeId() : cachedItem.getKey();
        this.owner.parent.itemCache.put(awemeId, cachedItem);
    }

    @Override
    public final void onFailed(CachedItem cachedItem) {
        InfoCardView parent = this.owner.parent;
        // The callable is submitted to the executor from ExecutorProvider rather than run on the
        // calling thread.
        TaskExecutor.execute(new ACallableS4S0100000_1(parent, 184), ExecutorProvider.getExecutor(), null);
    }

    @Override
    public final void onRelease(CachedItem cachedItem) {
    }
}
