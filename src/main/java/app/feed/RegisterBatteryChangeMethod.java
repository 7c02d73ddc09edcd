/*
 * Bridge method that subscribes the shared BatteryInfoUtils.receiver to battery-changed broadcasts
 * and replies at once with an empty map. x.unregisterBatteryChange removes that same receiver
 * instance, so both methods rely on the one shared field.
 */
package app.feed;

import android.content.Context;
import android.content.IntentFilter;

import java.util.LinkedHashMap;

public final class RegisterBatteryChangeMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.registerBatteryChange";
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {
        Context context = (Context) getService(Context.class);

        if (context == null) {
            sendResponse(callback, -5, "context is null", new LinkedHashMap());
            return;
        }

        BatteryInfoUtils.registerReceiver(
            context,
            BatteryInfoUtils.receiver,
            new IntentFilter("android.intent.action.BATTERY_CHANGED")
        );

        sendResult(callback, new LinkedHashMap(), "");
    }
}
