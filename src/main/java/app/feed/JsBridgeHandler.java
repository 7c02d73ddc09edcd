/*
 * Handles bridge requests, returning a response, and dispatches page events.
 */
package app.feed;

public interface JsBridgeHandler {
    JsResponse handleRequest(JsRequest jsRequest, JsCallback jsCallback);

    void dispatchEvent(AdPageEvent jsEvent, PageJsEventHandler jsEventHandler2);
}
