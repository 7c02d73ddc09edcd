package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a UserInfoResult back to the page that asked, in the bridge's success envelope (code 1).
 * The user entry is left out when nobody is logged in. hasLoggedIn and userID are named as in
 * UserNetworkParams; the other user keys are the model field names.
 */
public class UserInfoBridgeCallback implements UserInfoHandler {
    public final MapListener callback;

    public UserInfoBridgeCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserInfoResult result, String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hasLoggedIn", result.loggedIn);
        UserInfoModel user = result.userInfo;
        if (user != null) {
            Map<String, Object> userInfo = new LinkedHashMap<>();
            userInfo.put("userID", user.uid);
            userInfo.put("secUid", user.secUid);
            userInfo.put("uniqueId", user.uniqueId);
            userInfo.put("nickname", user.nickname);
            userInfo.put("avatar", user.avatar);
            userInfo.put("verified", user.verified);
            data.put("userInfo", userInfo);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 1);
        response.put("msg", message);
        response.put("data", data);
        callback.onMap(response);
    }
}
