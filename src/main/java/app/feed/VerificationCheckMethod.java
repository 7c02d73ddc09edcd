/*
 * Bridge method "x.verificationCheck" that shows a captcha on the current activity with the
 * verifyCode param and leaves the reply to BooleanResultCallback; without a current activity it
 * replies at once with code 0 and "context is null".
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.sec.SecApiImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VerificationCheckMethod extends BaseBridgeMethod2 {

    @Override
    public void handle(MapReader params, MapListener res, BridgeRuntime scope) {

        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        // A missing verifyCode gives -1, which is still passed on to popCaptcha.
        int code = ParamUtils.getInt(params, "verifyCode", -1);

        if (activity != null) {
            SecApiImpl.getInstance().popCaptcha(activity, code, new BooleanResultCallback(res));
        } else {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("code", 0);
            map.put("msg", "context is null");
            res.onMap(map);
        }
    }

    @Override
    public String getName() {
        return "x.verificationCheck";
    }
}
