/*
 * Empty WatcherConfig that WatcherConfigProvider returns when no watcher service supplies one.
 */
package app.feed;

public final class DefaultWatcherConfig implements WatcherConfig {
}
