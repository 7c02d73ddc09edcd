/*
 * Bridge method "recentLoginUsersInfo" that answers with the recent login users held by
 * ConfigCenter, adding a sec_uid key beside each entry's secUid. It needs a Context service from
 * the bridge; without one it replies with code 0 and an error message.
 */
package app.feed;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecentLoginUsersInfoMethod extends BaseBridgeMethod2 {
    public final String methodName = "recentLoginUsersInfo";

    @Override
    public String getName() { return methodName; }

    @Override
    public void handle(MapReader params, MapListener res, BridgeRuntime scope) {

        Context context = this.getService(Context.class);

        if (context != null) {
            Object obj = ConfigCenter.Companion.getRecentLoginUsers();

            // Only an ArrayList result is patched, and any other type is sent untouched. Entries
            // are changed in place, and an entry without secUid gets a null sec_uid.
            List<LinkedTreeMap> list = obj instanceof ArrayList ? (ArrayList)obj : null;

            if (list != null) {
                for (LinkedTreeMap users : list) {
                    users.put("sec_uid", users.get("secUid"));
                }
            }

            //Config不存在时，默认返回“”
            Map<String, Object> map = new LinkedHashMap<>();
            // Code 1 is sent whether or not the config exists.
            map.put("code", 1);
            map.put("data", obj == null ? "" : obj);

            res.onMap(map);
        } else {
            BaseBridgeMethod2.sendResponse(res, 0, "Context not provided in host", new LinkedHashMap<>());
        }
    }
}
