package app.lambda;

import java.util.concurrent.Callable;

/** Callables chosen by index, each wrapping one captured runnable. 11 runs it off the main thread. */
public final class RunnableWrapper implements Callable<Object> {
    public final Runnable runnable;
    public final int index;

    public RunnableWrapper(Runnable runnable, int index) {
        this.runnable = runnable;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 11:
                runnable.run();
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
