/*
 * Runs a pipeline flush on an executor: trigger posts a PipelineFlushTask for the stored callback
 * and does nothing when the callback is null. When no executor was given, it fetches the default
 * executor and keeps it for later calls.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class CallbackRunner implements Trigger {
    public PipelineChain callback;
    public Executor executor;

    public CallbackRunner(Executor executor2, PipelineChain continuation) {
        this.executor = executor2;
        this.callback = continuation;
    }

    @Override
    public final void trigger() {
        if (this.callback != null) {
            if (this.executor == null) {
                this.executor = ExecutorProvider.instance.defaultExecutor();
            }
            this.executor.execute(new PipelineFlushTask(this, hashCode()));
        }
    }
}
