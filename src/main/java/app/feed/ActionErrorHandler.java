/*
 * Relays the outcome of an OperationCallback to a MapListener through BaseBridgeMethod2. onError
 * passes the action on as a result map only when its text names a DialogAction constant. A null or
 * unknown text gets code -5 with an empty message and an empty map. onResult answers with code 0
 * and the given string.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class ActionErrorHandler implements OperationCallback {
    public MapListener listener;

    public ActionErrorHandler(MapListener mapListener) {
        this.listener = mapListener;
    }

    @Override // app.feed.OperationCallback
    public final void onError(StringResult stringResult3, String str) {
        if (stringResult3.text != null) {
            // Only known dialog actions are passed on
            try {
                // The upper-cased text must match a constant name exactly, or valueOf throws and
                // the handler sends the -5 reply instead.
                DialogAction.valueOf(stringResult3.text.toUpperCase());
            } catch (Exception e) {
                BaseBridgeMethod2.sendResponse(this.listener, -5, "", new LinkedHashMap());
                return;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // The original text, not the upper-cased form, is what goes into the "action" entry.
            linkedHashMap.put("action", stringResult3.text);
            BaseBridgeMethod2.sendResult(this.listener, linkedHashMap, str);
            return;
        }
        BaseBridgeMethod2.sendResponse(this.listener, -5, "", new LinkedHashMap());
    }

    @Override // app.feed.OperationCallback
    public final void onResult(String str) {
        BaseBridgeMethod2.sendResponse(this.listener, 0, str, new LinkedHashMap());
    }
}
