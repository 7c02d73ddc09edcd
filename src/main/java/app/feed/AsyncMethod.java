package app.feed;

import app.feed.bridge.CallbackHolder;

import org.json.JSONException;

/** Bridge method that gets the raw call and answers later through the holder's sender. */
public abstract class AsyncMethod extends BridgeMethodBase {
    public abstract void invokeJsonMethod(JsMessage message, CallbackHolder callbackHolder)
            throws JSONException, MethodException;
}
