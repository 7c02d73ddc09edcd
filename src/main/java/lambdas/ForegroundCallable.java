package lambdas;

import app.feed.ForegroundStateListener;

import java.util.concurrent.Callable;

/**
 * Callables chosen by index, run on the pool when the app changes foreground state on the main
 * thread. 134 registers the notice count listener (foreground), 135 unregisters it (background).
 */
public final class ForegroundCallable implements Callable {
    public final Object captured;
    public final int index;

    public ForegroundCallable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 134:
                ((ForegroundStateListener) captured).getOwner().registerListener();
                return null;
            case 135:
                ((ForegroundStateListener) captured).getOwner().unregisterListener();
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
