/*
 * Holds per-account nearby-transfer state: a parameter store and a Keva repo, both named
 * nearby_transfer_ plus the account id, and a uid that is the account id or, when that is empty, a
 * generated u- id. Its readers return defaults for unset keys: discovery enabled, discovery not
 * allowed, not blocked and new feature unused. hasAllPermissions checks the runtime permissions
 * nearby needs at this SDK level.
 */
package app.feed;

import android.app.Application;
import android.os.Build;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class UserInfo {
    public String accountId;
    public final String uid;
    public final JsParamStore preferences;
    public final Keva keva;

    public UserInfo(String accountId) {
        this.accountId = accountId;

        this.preferences = LoaderFactory.createLoader(
                AppContextHolder.application,
                "nearby_transfer_" + this.accountId
        );

        this.keva = KevaImpl.getRepo("nearby_transfer_" + this.accountId, 0);

        CharSequence value = this.accountId;
        // A null account id throws here, because length is called on it.
        boolean missing = (value.length() == 0);

        // Without an account id a random local id is generated.
        this.uid = missing
                ? String.format(
                "u-%08d",
                Arrays.copyOf(
                        new Object[]{System.currentTimeMillis() + new SecureRandom().nextInt(100_000)},
                        1
                )
        )
                : (String) value;
    }

    public final boolean isDiscoveryEnabled() {
        return keva.getBoolean("enable_nearby_discovering", true);
    }

    public static final boolean isDiscoveryAllowed(UserInfo info) {
        return info.keva.getBoolean("allow_nearby_discovering", false);
    }

    public final boolean isConnectionBlocked() {
        // The user is blocked only while the current time is before the expiry that
        // DenyConnectionGate writes; the default of 0 means not blocked.
        return System.currentTimeMillis() < keva.getLong("block_connection_request_expire_time", 0L);
    }

    public final boolean hasUsedNewFeature() {
        Object param = preferences.getParam("has_use_new_feature");
        // A missing value or any non-Boolean value counts as false.
        Boolean value = param instanceof Boolean ? (Boolean) param : null;
        return value != null ? value : false;
    }

    public static boolean hasAllPermissions() {
        Application ctx = AppContextHolder.application;
        List<String> required = MutableListUtils.mutableListOf(new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.BLUETOOTH_ADMIN"
        });

        // API 31 adds the three split Bluetooth permissions and API 33 adds NEARBY_WIFI_DEVICES,
        // so up to six permissions are checked.
        if (Build.VERSION.SDK_INT >= 31) {
            required.add("android.permission.BLUETOOTH_CONNECT");
            required.add("android.permission.BLUETOOTH_SCAN");
            required.add("android.permission.BLUETOOTH_ADVERTISE");
        }

        if (Build.VERSION.SDK_INT >= 33) {
            required.add("android.permission.NEARBY_WIFI_DEVICES");
        }

        Iterable<Boolean> results = PermissionListHelper.checkPermissionsGranted(
                ctx,
                required.toArray(new String[0])
        );

        // An empty result counts as granted; otherwise every entry must be true.
        if (((Collection<?>) results).isEmpty()) return true;
        for (Boolean granted : results) {
            if (!granted) return false;
        }

        return true;
    }
}
