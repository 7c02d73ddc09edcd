/*
 * Holds static tuning flags and, per instance, a LocalTestApi service. The constructor asks the
 * service registry for the real service only on two named channels, and otherwise, or when that
 * lookup yields null, falls back to NoopLocalTestApi.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.local.test.LocalTestApi;

public final class LocalTestFeatureFlags {
    public static boolean enabled = true;
    public static Boolean enabledFlag = Boolean.FALSE;
    public static int threshold = 50;
    public static int level = 2;
    public static boolean debugMode = false;
    public static boolean strictMode = false;
    public static boolean verbose = false;
    public LocalTestApi localTestApi;

    public LocalTestFeatureFlags(byte marker) {
        if (TextUtils.equals(PlayerKitAppContext.channel, "lark_inhouse") || TextUtils.equals(PlayerKitAppContext.channel, "release_test")) {
            this.localTestApi = EmptyRegistryHolder.registry.getService(LocalTestApi.class, false);
        }

        if (this.localTestApi == null) {
            this.localTestApi = NoopLocalTestApi.create();
        }
    }

    public static boolean isRealApi() {
        // True when DebugHelper's instance holds any service other than the no-op one.
        return !(DebugHelper.instance.localTestApi instanceof NoopLocalTestApi);
    }
}
