package app.feed;

/**
 * One resource load that a watcher entry belongs to: the key of GeckoResourceWatcher.observers,
 * removed by the load's success or failure handler once the load ends.
 */
public class ResourceLoadTask {
}
