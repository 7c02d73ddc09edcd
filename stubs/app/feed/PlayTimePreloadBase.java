package app.feed;

import java.util.List;
import java.util.Stack;

/**
 * Plain stand-in for the preload engine's play-time preloader base: the hooks a play-time
 * preloader overrides, and the stack of the ids of the videos being played. The engine that
 * pushes those ids and calls the hooks is not part of this build, so the stack stays empty.
 */
public abstract class PlayTimePreloadBase {
    public final Stack<String> videoIdStack = new Stack<>();

    public abstract void onVideoStart(PlayItem playItem);

    public abstract PlayDataSource getDataSource();

    public abstract BannerHost getListener();

    public abstract PlayDataSource getCacheSource();

    public abstract void preloadList(List<PlayItem> items);

    public abstract void updatePreloadList(String vid, List<PlayItem> items);

    public abstract void removeCache(String vid);

    public abstract boolean isEnabled();
}
