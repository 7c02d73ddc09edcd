/*
 * Maps two WebSocket channel SDK events to analytics params and submits them for logging on the
 * tracker executor. A null event, null extras or any other event name returns without reporting.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.os.Bundle;

import java.util.Map;

public final class WsChannelStatsReporter {
    public static void reportEvent(String event, Bundle extras) {
        if(event == null) {
            return;
        }

        if(extras == null) {
            return;
        }

        int hashCode = event.hashCode();
        Map<String, String> map;
        // The hash is compared first and equals confirms it, so only the exact event names
        // proceed.
        if(hashCode != -2070688440) {
            if(hashCode != -1349718383 || !event.equals("wschannel_param_null")) {
                return;
            }

            EventParams params = new EventParams();
            params.put("type", "param_null");
            params.put("param_name", extras.getString("param_name", ""));
            map = params.map;
        }
        else {
            if(!event.equals("WsChannelSdk_ok")) {
                return;
            }

            EventParams params = new EventParams();
            params.put("type", "lite_ws_failure");
            // Missing bundle entries default to 0 for the code and an empty string for the
            // message.
            params.put("error_code", extras.getInt("error_code", 0));
            params.put("error_msg", extras.getString("error_msg", ""));
            map = params.map;
        }

        // Logging happens on the tracker executor, not on the calling thread.
        TaskExecutor.submit(new ACallableS4S0100000_1(map, 102), AppLogEventTracker.getExecutor(), null);
    }
}
