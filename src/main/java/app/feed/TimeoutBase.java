package app.feed;

/**
 * Base of the dispatchers that schedule timed-out work (see TimeoutDispatcherBase).
 */
public abstract class TimeoutBase {
}
