/*
 * Bridge method that removes the shared battery receiver used by x.registerBatteryChange and
 * replies with an empty map.
 */
package app.feed;

import android.content.Context;

import java.util.LinkedHashMap;

public final class UnregisterBatteryChangeMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.unregisterBatteryChange";
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {

        Context context = (Context) getService(Context.class);

        if (context == null) {
            sendResponse(callback, -5, "context is null", new LinkedHashMap());
            return;
        }

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // Swallowing it lets repeated or unmatched calls still report success.
        try {
            context.unregisterReceiver(BatteryInfoUtils.receiver);
        } catch (Exception e) {
            // no-op
        }

        sendResult(callback, new LinkedHashMap(), "");
    }
}
