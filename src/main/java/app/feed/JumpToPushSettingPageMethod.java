/*
 * Answers x.jumpToPushSettingPage by opening the push settings for the category param, which is
 * empty when absent, from the foreground activity.
 */
package app.feed;

import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;

import java.util.LinkedHashMap;

public final class JumpToPushSettingPageMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.jumpToPushSettingPage";
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        // The tracked current activity is preferred, and the top of the activity stack is the
        // fallback. With neither, nothing opens and the reply is -1 with an empty message.
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null) {
            activity = ActivityStack.getTopActivity();
        }
        String string = ParamUtils.getString(bridgeParams, "category", "");
        if (activity != null) {
            PushSettingsNavigator.openCategory(activity, string);
            sendResult(resultCallback, new LinkedHashMap(), "");
            return;
        }
        sendResponse(resultCallback, -1, "", new LinkedHashMap());
    }
}
