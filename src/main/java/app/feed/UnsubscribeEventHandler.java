/*
 * Implements the bridge method x.unsubscribeEvent, which needs only eventName; unlike publish and
 * subscribe, no timestamp is read. A missing, non-string or empty eventName gets code -3 with an
 * empty message. Otherwise the subclass's handleUnsubscribe runs with an UnsubscribeEventCallback
 * wrapping the caller.
 */
package app.feed;

import java.util.LinkedHashMap;

public abstract class UnsubscribeEventHandler extends BaseBridgeMethod2 {
    public final int type = AccessLevelId.PUBLIC;
    public final String name;

    public UnsubscribeEventHandler() {
        this.name = "x.unsubscribeEvent";
    }

    @Override
    public final int getId() {
        return this.type;
    }

    public abstract void handleUnsubscribe(UnsubscribeEventParams unsubscribeEventParams, UnsubscribeCallback unsubscribeCallback);

    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        String eventName = ParamUtils.getString(params, "eventName", "");
        if (eventName.length() == 0) {
            BaseBridgeMethod2.sendResponse(callback, -3, "", new LinkedHashMap());
            return;
        }
        UnsubscribeEventParams unsubscribeEventParams = new UnsubscribeEventParams();
        unsubscribeEventParams.eventName = eventName;
        // The runtime argument is not used by this method.
        handleUnsubscribe(unsubscribeEventParams, new UnsubscribeEventCallback(callback));
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
