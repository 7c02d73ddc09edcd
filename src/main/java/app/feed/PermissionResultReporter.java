/*
 * Builds and sends a tools_performance_permission analytics event for a permission result. The
 * event carries the status and situation, the shoot entry source when the situation is shoot, and
 * one key per permission name.
 */
package app.feed;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultReporter extends Lambda implements Function0 {
    public String $status;
    public String $situation;
    public String[] $permissions;

    @Override
    public final Object invoke() {
        EventParams eventParams = new EventParams();
        eventParams.put("scene", "permission_result");
        eventParams.put("status", this.$status);
        eventParams.put("situation", this.$situation);
        // TextUtils.equals accepts a null situation, which simply leaves out enter_from.
        if (TextUtils.equals(this.$situation, "shoot")) {
            eventParams.put("enter_from", CreativePermissionManager.shootSource);
        }
        String[] strArr = this.$permissions;
        // Each permission name becomes its own key with value 0; a null or empty array adds no
        // keys.
        if (strArr != null && strArr.length != 0) {
            for (String permission : strArr) {
                eventParams.put(permission, Integer.valueOf(0));
            }
        }
        // Only the underlying map is handed to sendEvent.
        EventAnalytics.sendEvent("tools_performance_permission", eventParams.map);
        return Unit.INSTANCE;
    }

    public PermissionResultReporter(String str, String str2, String[] strArr) {
        super(0);
        this.$status = str;
        this.$situation = str2;
        this.$permissions = strArr;
    }
}
