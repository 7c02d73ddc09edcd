package app.lambda;

import java.util.concurrent.Callable;

/**
 * Callables chosen by index, each with one captured object and one int value (the int passed to
 * the handler that submits it). Index 0 (ActionBindingHandler case 136) has no known body: it does
 * nothing and returns null.
 */
public final class CapturedCallable implements Callable<Object> {
    public final Object captured;
    public final int value;
    public final int index;

    public CapturedCallable(Object captured, int value, int index) {
        this.captured = captured;
        this.value = value;
        this.index = index;
    }

    @Override
    public Object call() {
        return null;
    }
}
