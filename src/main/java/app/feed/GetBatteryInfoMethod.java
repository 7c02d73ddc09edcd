/*
 * Bridge method that reads the latest battery-changed broadcast and returns its fields as a map,
 * or an empty map when no broadcast is available.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetBatteryInfoMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.getBatteryInfo";
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {

        // Without a context the call ends here with code -5 and an empty map.
        Context context = (Context) getService(Context.class);

        if (context == null) {
            sendResponse(callback, -5, "context is null", new LinkedHashMap());
            return;
        }

        Intent batteryIntent = BatteryInfoUtils.registerReceiver(
            context,
            null,
            new IntentFilter("android.intent.action.BATTERY_CHANGED")
        );

        // A null intent yields an empty map rather than an error, so the caller still gets a
        // successful reply.
        Map result = batteryIntent == null ? new LinkedHashMap() : BatteryInfoUtils.toMap(batteryIntent);

        sendResult(callback, result, "");
    }
}
