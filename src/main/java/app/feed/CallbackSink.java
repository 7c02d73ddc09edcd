/*
 * Receives a dispatch for a FetchTrigger, either with an extra value object or without one.
 */
package app.feed;

public interface CallbackSink {
    public void dispatchWith(Object value, FetchTrigger trigger);
    public void dispatch(FetchTrigger trigger);
}
