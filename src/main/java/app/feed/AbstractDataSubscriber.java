package app.feed;

/**
 * Base of the subscribers that hear of an image fetch; each subclass handles the new results,
 * the failure and the cancellation itself.
 */
public abstract class AbstractDataSubscriber<T> implements DataSubscriber<T> {
}
