package app.feed;

/**
 * Root of the listeners told about the steps of one network call; the hooks are declared by
 * CallEventListener.
 */
public abstract class BaseEventListener {
}
