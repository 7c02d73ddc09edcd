package app.feed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine library's default (CPU-bound) dispatcher: work falls back to it when its own
 * executor rejects it, and background coroutines are launched on it.
 */
public final class DefaultDispatcher {
    public static final CoroutineDispatcher instance = Dispatchers.getDefault();
    /** The same dispatcher, under the name the hybrid launcher starts its coroutines with. */
    public static final CoroutineDispatcher dispatcher = instance;

    private DefaultDispatcher() {
    }
}
