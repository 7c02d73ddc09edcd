/*
 * Stores the FollowStatusCallback passed to handleResult and forwards errors to it. validateParams
 * hands the map to a ValidateTask on a thread-pool executor and returns true without waiting for
 * the task.
 */
package app.feed;

import lambdas.ValidateTask;

import java.util.Map;

public final class MapCallbackHandler implements RelationCallback {
    public FollowStatusCallback callback;

    public MapCallbackHandler() {
        LazyFactory.create(IndexedLazyValueTable.getString(24));
    }

    @Override
    public final void handleResult(FollowStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Errors that arrive before handleResult has set a callback are dropped.
     */
    public final void onError(Exception exc) {
        FollowStatusCallback currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.onError(exc);
        }
    }

    @Override
    public final boolean validateParams(Map<String, String> map) {
        TaskExecutor.execute(new ValidateTask(this, map, 63), ThreadPools.getExecutor(), null);
        return true;
    }
}
