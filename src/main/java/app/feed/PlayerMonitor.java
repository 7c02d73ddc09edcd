package app.feed;

import com.ss.ttvideoengine.DataLoaderHelper;

/**
 * Holds the process's one DataLoaderHelper: every engine and preloader reads the media data
 * loader's settings, cache and lock through it.
 */
public final class PlayerMonitor {
    public static final DataLoaderHelper helper = new DataLoaderHelper();
}
