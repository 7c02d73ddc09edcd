// Stand-in for the outside watcher (performance watchdog) service: it hands its config, of the
// app's own config type, to the app.
package com.bytedance.ies.watcher;

public interface IWatcher {
    <T> T getWatcherConfig();
}
