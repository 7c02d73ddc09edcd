/*
 * Blocks the calling thread for three seconds, then returns null; an interrupt makes it throw
 * InterruptedException instead.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class DelayTask<V> implements Callable<Object> {
    public static final DelayTask instance = new DelayTask<>();

    @Override
    public Object call() throws InterruptedException {
        Thread.sleep(3000L);
        return null;
    }
}
