package app.feed;

/**
 * A Lynx bridge answer channel that records the network request's timings itself, so
 * XRequestMethod passes it on without wrapping it.
 */
public interface LynxJSBTTNetCallbackTimingService extends Chain {
}
