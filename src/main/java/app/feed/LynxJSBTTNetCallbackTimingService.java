package app.feed;

/**
 * A Lynx bridge answer channel that records the network request's timings itself, so
 * NetworkRequest3 passes it on without wrapping it.
 */
public interface LynxJSBTTNetCallbackTimingService extends Chain {
}
