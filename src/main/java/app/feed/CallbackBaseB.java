package app.feed;

/**
 * Base of the open-result callbacks (CallbackAdapterB): gets whether the open succeeded and the
 * request it answered. Subclasses call it first and add their own handling; the base adds none.
 */
public abstract class CallbackBaseB {
    public void onResult(boolean success, CallbackResult result) {
    }
}
