package app.feed;

/**
 * Holds no members; the observer logic is in ObserverRegistryCleanupObserver.
 */
public final class LifecycleObserverHolder {
}
