package app.feed;

/** Answers a bridge request later, once its result is ready. */
public interface JsCallback {
}
