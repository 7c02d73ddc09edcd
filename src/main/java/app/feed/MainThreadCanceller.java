/*
 * Cancels an ApiCall. Off the main looper it cancels at once; on the main thread it posts a
 * CancelRunnable to the dispatcher's executor, so the cancel call runs there instead.
 */
package app.feed;

import android.os.Looper;

public final class MainThreadCanceller extends BaseCancellable {
    public ImageDecoderProvider dispatcher;
    public final ApiCall producerContext;

    public MainThreadCanceller(ImageDecoderProvider dispatcher, ApiCall producerContext) {
        this.dispatcher = dispatcher;
        this.producerContext = producerContext;
    }

    @Override
    public final void cancel() {
        if(Looper.myLooper() != Looper.getMainLooper()) {
            this.producerContext.cancel();
            return;
        }
        this.dispatcher.executor.execute(new CancelRunnable(this));
    }
}
