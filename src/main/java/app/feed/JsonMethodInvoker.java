/*
 * Async method that adapts a JsonInvoker. It copies the message into an InvokeRequest with params
 * parsed as a JSONObject and lets the invoker fill a response object. It then sends the response
 * text through the callback holder's sender and clears the holder's pending flag.
 */
package app.feed;

import app.feed.bridge.CallbackHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMethodInvoker extends AsyncMethod {
    public JsonInvoker invoker;

    public JsonMethodInvoker(JsonInvoker jsonInvoker) {
        this.invoker = jsonInvoker;
    }

    @Override
    public final void invokeJsonMethod(JsMessage jsMessage, CallbackHolder callbackHolder) throws JSONException {
        InvokeRequest jsonRequest = new InvokeRequest();
        jsonRequest.name = jsMessage.name;
        String str = jsMessage.params;
        // Non-object params throw JSONException here, before the invoker runs.
        jsonRequest.params = new JSONObject(str);
        jsonRequest.callbackId = jsMessage.callbackId;
        jsonRequest.namespace = jsMessage.namespace;
        jsonRequest.code = 0;
        jsonRequest.sessionId = jsMessage.sessionId;
        jsonRequest.extra = jsMessage.extra;
        jsonRequest.success = true;
        // responseData carries the dispatch status as text, for example "PRIVATE" when the router
        // is in trace mode.
        if (callbackHolder.status != null) {
            jsonRequest.responseData = callbackHolder.status.toString();
        }
        JSONObject jsonResponse = new JSONObject();
        // Exceptions from the invoker clear the request's success flag; only that flag decides
        // whether a reply goes out.
        try {
            this.invoker.invoke(jsonRequest, jsonResponse);
        } catch (Exception ignored) {
            jsonRequest.success = false;
        }
        // The invoker can also clear success itself; either way nothing is sent and pending is
        // left unchanged.
        if (!jsonRequest.success) {
            return;
        }
        String json = jsonResponse.toString();
        if (!callbackHolder.pending) {
            callbackHolder.hashCode();
            new IllegalStateException("");
        }
        callbackHolder.hashCode();
        callbackHolder.sender.send(json);
        // Cleared only after the send, so the holder counts as pending until the reply is out.
        callbackHolder.pending = false;
    }
}
