/*
 * Callback interface that receives JsEvent objects through its single onEvent method.
 */
package app.feed;

public interface BridgeRequestResponseListener {
    void onEvent(JsEvent event);
}
