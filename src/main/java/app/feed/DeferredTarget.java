package app.feed;

/**
 * What a deferred animation step drives: one tick at the given time.
 */
public interface DeferredTarget {
    void onTick(long time);
}
