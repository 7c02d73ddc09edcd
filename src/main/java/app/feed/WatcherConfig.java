package app.feed;

/**
 * The watcher's settings as the IWatcher service hands them out; DefaultWatcherConfig stands in
 * when there is no service.
 */
public interface WatcherConfig {
}
