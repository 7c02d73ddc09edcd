package callables;

import app.feed.CompileStateForwarder;

import java.util.concurrent.Callable;

/**
 * Runs one owner-bound body with an int argument on an executor, chosen by index:
 * 1 forwards logCode of a CompileStateForwarder to its wrapped listener.
 */
public final class IntCallable implements Callable<Object> {
    public final Object owner;
    public final int value;
    public final int index;

    public IntCallable(Object owner, int value, int index) {
        this.owner = owner;
        this.value = value;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 1:
                ((CompileStateForwarder) owner).listener.logCode(value);
                break;
            default:
                throw new IllegalStateException("unknown index " + index);
        }
        return null;
    }
}
