/*
 * A Callable whose call builds a new alpha gradient with factor 0.18 each time; INSTANCE is a
 * shared instance that holds no state.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class TransparentBackgroundCallable<V> implements Callable {
    public static final TransparentBackgroundCallable INSTANCE = new TransparentBackgroundCallable();

    public TransparentBackgroundCallable() {
    }

    @Override
    public final Object call() {
        return GradientDrawables.createAlphaGradient(0.18f);
    }
}
