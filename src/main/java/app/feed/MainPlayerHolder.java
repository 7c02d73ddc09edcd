package app.feed;

import java.lang.ref.WeakReference;

/**
 * The player of the recommend feed, held weakly so the feed page alone keeps it alive.
 */
public final class MainPlayerHolder {
    public static volatile WeakReference<PlayerEngine> playerRef;

    private MainPlayerHolder() {
    }
}
