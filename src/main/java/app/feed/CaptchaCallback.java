package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports the end of a captcha to the bridge caller as {"code":1,"data":resultCode}.
 */
public final class CaptchaCallback extends ActionCallbackBase {
    public final MapListener callback;

    public CaptchaCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean passed, int code) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("code", 1);
        payload.put("data", code);
        callback.onMap(payload);
    }
}
