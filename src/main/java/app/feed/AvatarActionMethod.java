/*
 * Bridge method that forwards an avatar action, URL and entry source to the profile service proxy,
 * wrapping the result callback in AvatarCallback.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;

public final class AvatarActionMethod extends BaseBridgeMethod2 {
    public final String methodName = "x.avatarAction";

    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        String action = ParamUtils.getString(bridgeParams, "action", "");
        String url = ParamUtils.getString(bridgeParams, "url", "");
        // Unlike the other params, enter_from defaults to edit_profile when absent.
        String enterFrom = ParamUtils.getString(bridgeParams, "enter_from", "edit_profile");
        // A host Context that is not a FragmentActivity is replaced by null, so the proxy may
        // receive no activity and the cast below never fails.
        Object hostContext = getService(Context.class);
        if (!(hostContext instanceof FragmentActivity)) {
            hostContext = null;
        }
        ProfileServiceProxy.INSTANCE.requestUserInfo(action, url, enterFrom, (FragmentActivity) hostContext, new AvatarCallback(sendResultCallback));
    }

    @Override
    public final String getName() {
        return this.methodName;
    }
}
