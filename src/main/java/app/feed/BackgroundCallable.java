/*
 * Provides a shared, stateless task whose call() returns a new alpha-gradient drawable built with
 * 0.18.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class BackgroundCallable<V> implements Callable {
    public static final BackgroundCallable INSTANCE = new BackgroundCallable();

    @Override
    public final Object call() {
        return GradientDrawables.createAlphaGradient(0.18f);
    }
}
