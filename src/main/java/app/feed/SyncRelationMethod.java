/*
 * Handles "x.syncRelationAction" by running a RelationSyncRunnable, built from the callback and
 * parameters, through OffMainThreadRunner.runOrPost with an ExposeCallbackHandler on the same
 * callback; the method declares IO threading.
 */
package app.feed;

import app.lambda.RelationSyncRunnable;

public final class SyncRelationMethod extends BaseBridgeMethod2 {
    public final String methodName = "x.syncRelationAction";

    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime x) {
        Runnable runnable = new RelationSyncRunnable(callback, params, 15);
        OffMainThreadRunner.runOrPost(runnable, new ExposeCallbackHandler(callback, 65));
    }

    @Override
    public final String getName() {
        return this.methodName;
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
