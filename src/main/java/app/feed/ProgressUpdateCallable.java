/*
 * Passes the float captured at construction to the volume callback reached through
 * holder.task.owner.callback; returns Unit when that callback exists, otherwise does nothing and
 * returns null.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProgressUpdateCallable<V> implements Callable {
    public CompileCallbackBridge holder;
    public float callback;

    public ProgressUpdateCallable(CompileCallbackBridge bridge, float sec) {
        this.holder = bridge;
        this.callback = sec;
    }

    @Override
    public final Object call() {
        VolumeCallback callback = this.holder.task.owner.callback;
        if (callback != null) {
            callback.setVolume(this.callback);
            return Unit.INSTANCE;
        }
        return null;
    }
}
