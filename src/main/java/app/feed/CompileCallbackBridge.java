/*
 * Moves reset, volume and progress calls onto the UI thread executor, each wrapped in a callable
 * that holds this bridge, so they run on the UI thread whichever thread reports them.
 */
package app.feed;

import tasks.TaskCallable;
import Y.ACallableS4S0100000_1;

public final class CompileCallbackBridge implements VolumeCallback {
    public final MessageCodeHolder task;

    public CompileCallbackBridge(MessageCodeHolder task) {
        this.task = task;
    }

    @Override
    public final void reset() {
        TaskExecutor.call(new ACallableS4S0100000_1(this, 66), TaskExecutor.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void setVolume(float volume) {
        TaskExecutor.call(new ProgressUpdateCallable(this, volume), TaskExecutor.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void setProgress(int progress) {
        TaskExecutor.call(new TaskCallable(this, progress, 2), TaskExecutor.UI_THREAD_EXECUTOR, null);
    }
}
