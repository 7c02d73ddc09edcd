/*
 * Singleton preload-status listener; its static concurrent map ties string keys to card preload
 * statuses and is shared by every caller.
 */
package app.feed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry implements AdLynxPreloadStatusListener {
    public static final ProviderRegistry INSTANCE = new ProviderRegistry();
    public static ConcurrentHashMap<String, LynxCardPreloadStatus> providers = new ConcurrentHashMap<>();

    @Override
    public final void bind(Context context) {
        new WeakReference<>(context);
    }
}
