package app.lambdas;

import app.feed.SharerFollowViewModel;

import java.util.concurrent.Callable;

/**
 * Callables that capture one value; the index chooses the body.
 */
public final class CallableTask implements Callable<Object> {
    public final Object captured;
    public final int index;

    public CallableTask(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            case 167:
                // The shared video, fetched off the main thread (blocks until it arrives).
                return ((SharerFollowViewModel) this.captured).fetchAweme();
            default:
                throw new IllegalStateException("no body for index " + this.index);
        }
    }
}
