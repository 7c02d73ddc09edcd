/*
 * Background task that sets the req_type attribute of a callback chain to 2 and then flushes it,
 * silently discarding any exception from either call.
 */
package app.feed;

public final class PipelineFlushTask extends IdRunnable {
    public CallbackRunner request;

    public PipelineFlushTask(CallbackRunner callbackRunner, int i) {
        super(i);
        this.request = callbackRunner;
    }

    @Override
    public final void run() {
        try {
            this.request.callback.setAttribute("req_type", 2);
            this.request.callback.flush();
        } catch (Exception unused) {
        }
    }
}
