/*
 * Implements the bridge method x.subscribeEvent. It checks the eventName and timestamp parameters,
 * builds SubscribeEventParams and calls the subclass's handleSubscribe. The callback it passes
 * reports back to the caller through SubscribeEventCallback.
 */
package app.feed;

import java.util.LinkedHashMap;

public abstract class SubscribeEventHandler extends BaseBridgeMethod2 {
    public final int type = AccessLevelId.PUBLIC;
    public final String name;

    public SubscribeEventHandler() {
        this.name = "x.subscribeEvent";
    }

    @Override
    public final int getId() {
        return this.type;
    }

    public abstract void handleSubscribe(SubscribeEventParams subscribeEventParams, SubscribeCallback subscribeCallback);

    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        String eventName = ParamUtils.getString(params, "eventName", "");
        // Both a non-empty string eventName and a timestamp key are required; otherwise the caller
        // gets code -3 with an empty message and map.
        if (eventName.length() != 0 && params.has("timestamp")) {
            ParamValue value = params.getValue("timestamp");
            long j;
            switch (value.getType()) {
                case Number:
                    // A Number timestamp is truncated to a long, so 12.9 gives 12; an Int
                    // timestamp is widened unchanged.
                    j = (long) value.getNumber();
                    break;
                case Int:
                    j = value.getInt();
                    break;
                // Any other timestamp type, including a string, fails with the same -3 response.
                default:
                    BaseBridgeMethod2.sendResponse(callback, -3, "", new LinkedHashMap());
                    return;
            }
            SubscribeEventParams subscribeEventParams = new SubscribeEventParams();
            subscribeEventParams.eventName = eventName;
            subscribeEventParams.timestamp = j;
            handleSubscribe(subscribeEventParams, new SubscribeEventCallback(callback));
            return;
        }
        BaseBridgeMethod2.sendResponse(callback, -3, "", new LinkedHashMap());
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
