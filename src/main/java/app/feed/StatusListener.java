package app.feed;

/**
 * onStatus does nothing by default, so subclasses override it only when needed.
 */
public abstract class StatusListener {
    public void onStatus(HybridContainerKind type) {
    }
}
