/*
 * On completion, gives work for the wrapped callback to a background task instead of running it on
 * the calling thread.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

public final class CompileCompletionBridge implements CancelCallback {
    public final VideoEditor callback;

    public CompileCompletionBridge(VideoEditor callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        TaskExecutor.callInBackground(new ACallableS4S0100000_1(this, 64));
    }
}
