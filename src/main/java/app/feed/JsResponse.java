package app.feed;

/** The immediate answer of a bridge handler to a request. */
public class JsResponse {
}
