package app.lambdas;

import java.util.concurrent.Callable;

/**
 * Callables that capture four values; the index chooses the body. No body is known yet: call
 * throws for every index.
 */
public final class FourObjectCallable implements Callable<Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int index;

    public FourObjectCallable(Object first, Object second, Object third, Object fourth, int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
    }

    @Override
    public final Object call() {
        throw new IllegalStateException("no body for index " + this.index);
    }
}
