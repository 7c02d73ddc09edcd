/*
 * Adapts a Completable to the engine's completion callback: when the engine reports completion,
 * onDone is called on the held listener.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import app.feed.Completable;
import app.feed.EngineCompletionCallback;

public final class SimPlayerCompletionCallback implements EngineCompletionCallback {
    public Completable listener;

    public SimPlayerCompletionCallback(Completable listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        Completable completable = this.listener;
        // A null listener turns completion into a no-op.
        if (completable != null) {
            completable.onDone();
        }
    }
}
