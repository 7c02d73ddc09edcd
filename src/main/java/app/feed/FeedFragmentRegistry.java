package app.feed;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The feed pages whose views exist: each adds itself when its view is created and leaves when it is destroyed. */
public final class FeedFragmentRegistry {
    private static final List<WeakReference<AbsFeedFragment>> fragments = new CopyOnWriteArrayList<>();

    private FeedFragmentRegistry() {
    }

    public static List<WeakReference<AbsFeedFragment>> getFragments() {
        return fragments;
    }
}
