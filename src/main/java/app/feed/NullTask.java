/*
 * Shared Callable whose call returns null every time.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class NullTask<V> implements Callable {
    public static final NullTask instance = new NullTask();

    @Override
    public final Object call() {
        return null;
    }
}
