/*
 * Callable singleton that clears every key in OneTapLoginManager's Keva store, including the show
 * count, last show time and last failed platform, and then returns Unit.
 */
package app.feed;

import com.bytedance.keva.Keva;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearCacheTask<V> implements Callable {
    public static final ClearCacheTask INSTANCE = new ClearCacheTask();

    @Override
    public final Object call() {
        Keva store = OneTapLoginManager.store;
        store.clear();

        return Unit.INSTANCE;
    }
}
