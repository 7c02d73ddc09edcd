package app.feed;

import com.ss.android.ugc.aweme.bullet.xbridge.XOpenLiveRechargeMethod;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a recharge outcome as a "coinsRechargeStatus" event. For containerType 5 it goes through
 * the XOpenLiveRechargeMethod as JSON. Any other type writes the code into the params map and
 * posts an AdEvent carrying the converted map on EventBus.
 */
public final class RechargeStatusCallback implements RechargeCallback {
    public int containerType;
    public XOpenLiveRechargeMethod method;
    public Map params;

    public RechargeStatusCallback(XOpenLiveRechargeMethod xOpenLiveRechargeMethod, int i, Map map) {
        this.method = xOpenLiveRechargeMethod;
        this.containerType = i;
        this.params = map;
    }

    @Override // app.feed.RechargeCallback
    public final void onSuccess() throws JSONException {
        if (this.containerType == 5) {
            // Here code is the number 1, while the map path below stores the string "1".
            this.method.sendEvent("coinsRechargeStatus", new JSONObject().put("code", 1));
            return;
        }
        // params is changed in place, so the map given to the constructor keeps the code
        // afterward.
        this.params.put("code", "1");
        long currentThreadTimeMillis = System.currentTimeMillis();
        MapReader payload = new WebBridgeContext().toParams(this.params);
        EventBus.post(new AdEvent("coinsRechargeStatus", currentThreadTimeMillis, payload));
    }

    @Override // app.feed.RechargeCallback
    public final void onFailure() throws JSONException {
        if (this.containerType == 5) {
            // On this path the failure's error_code 10001 is nested under "args"; the map path
            // puts it at the top level.
            this.method.sendEvent("coinsRechargeStatus", new JSONObject().put("code", 0).put("args", new JSONObject().put("error_code", 10001)));
            return;
        }
        this.params.put("code", "0");
        this.params.put("error_code", 10001);
        long currentThreadTimeMillis = System.currentTimeMillis();
        MapReader payload = new WebBridgeContext().toParams(this.params);
        EventBus.post(new AdEvent("coinsRechargeStatus", currentThreadTimeMillis, payload));
    }
}
