/*
 * Callable, created by NearbyStatusUtils.sendSwitchStatus, that logs a
 * switch_nearby_transfer_status_response event for the nearby_connect page. The event carries the
 * switch type, the target status as on or off, and success as 1 or 0.
 */
package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchStatusEvent<V> implements Callable {
    public String type;
    public boolean toStatus;
    public boolean success;

    public SwitchStatusEvent(String type, boolean toStatus, boolean success) {
        this.type = type;
        this.toStatus = toStatus;
        this.success = success;
    }

    @Override
    public final Object call() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("enter_from", "nearby_connect");
        jsonObject.put("type", this.type);
        jsonObject.put("to_status", NearbyStatusUtils.toStatusText(this.toStatus));
        jsonObject.put("success_code", this.success ? 1 : 0);
        // failure_code is fixed at 0 whatever the success flag is.
        jsonObject.put("failure_code", 0);
        AppLogNewUtils.onEventV3("switch_nearby_transfer_status_response", jsonObject);
        return Unit.INSTANCE;
    }
}
