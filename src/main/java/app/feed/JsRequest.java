package app.feed;

/** A call from a page to a bridge handler. */
public interface JsRequest {
}
