/*
 * Bridge method that shows a captcha through SecApiImpl for the current activity and the given
 * decision, with the reply delivered by a CaptchaCallback.
 */
package app.feed;

import android.app.Activity;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.sec.SecApiImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PopTuringVerifyViewMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        String decision = ParamUtils.getString(bridgeParams, "decision", "");
        // With no activity or an empty decision it answers at once with code 1 and data 1, writing
        // the map to the callback directly rather than through sendResult.
        if (activity == null || TextUtils.isEmpty(decision)) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", 1);
            result.put("data", 1);
            sendResultCallback.onMap(result);
            return;
        }
        SecApiImpl.L().popCaptchaV2(activity, decision, new CaptchaCallback(sendResultCallback));
    }

    @Override
    public final String getName() {
        return "x.popTuringVerifyView";
    }
}
