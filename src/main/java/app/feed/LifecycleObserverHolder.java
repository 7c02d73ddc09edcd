package app.feed;

/**
 * Holds no members; the observer logic is in LifecycleObserverHolder$1.
 */
public final class LifecycleObserverHolder {
}
