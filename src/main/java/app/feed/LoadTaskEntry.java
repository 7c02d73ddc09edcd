package app.feed;

/** What GeckoResourceWatcher.observers keeps for a watched resource load task. */
public final class LoadTaskEntry {
}
