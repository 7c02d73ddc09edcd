/*
 * Answers the "appInfo" bridge call with a JSON object of app, device, network and account values,
 * set under "data" in a finished bridge response. The values are first gathered in a map. When the
 * caller's access level equals the public level, keys from a settings list are removed from that
 * map. Only the remaining entries are copied into the JSON object.
 */
package app.feed

import android.os.Build
import app.feed.bridge.BridgeMethod
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import org.json.JSONObject

class AppInfoBuilder {

    /**
     * Only an accessLevel equal to AccessLevel.PUBLIC.toString() leads to removed fields. Null or
     * any other value returns every field.
     */
    @BridgeMethod(name = "appInfo")
    fun appInfo(
        @BridgeContextParam bridgeContext: BridgeContext,
        @BridgeParam accessLevel: String?
    ): BridgeResult {
        val obj = JSONObject()
        // For public callers the setting falls back to SafeHostSettings.safeHostFields. If the
        // stored value is not an Array<String>, the safe cast gives null, list stays null and no
        // field is removed.
        val list: List<String>? = if (AccessLevel.PUBLIC.toString() == accessLevel) {
            (SettingsManager.getInstance().getSettingOrDefault(
                "aweme_appinfo_safehost_fields", Array<String>::class.java,
                SafeHostSettings.safeHostFields
            ) as? Array<String>)?.toList()
        } else {
            null
        }
        val application = AppEnvironmentHolder.application
        // versionCode and aid are turned into strings with toString(), so every value except the
        // ones read from getters is text. Removing a listed key that is not in the map does
        // nothing.
        val map = hashMapOf(
            "appVersion" to AppEnvironmentHolder.businessVersionInfo.versionName,
            "device_id" to AppLog.getServerDeviceId(),
            "netType" to NetworkTypeResolver.resolve(NetworkTypeResolver.getNetworkInfo(application)),
            "appName" to AppEnvironmentHolder.appName,
            "aid" to AppEnvironmentHolder.status.toString(),
            "user_id" to AccountManager.getInstance().getUid(),
            "versionCode" to AppEnvironmentHolder.businessVersionInfo.versionCode.toString(),
            "channel" to AppEnvironmentHolder.channel,
            "os_version" to Build.VERSION.RELEASE,
            "device_platform" to "android",
            "ironManSupported" to "false",
            "prefetch_enable" to "1",
            "device_type" to Build.MODEL
        )
        // Fields listed by the safe-host setting are left out for public callers
        list?.forEach { key ->
            map.remove(key)
        }
        // Runs after the removals, so a removed field never reaches obj.
        map.forEach { (key, value) ->
            obj.put(key, value)
        }
        // obj is put under "data" in the object returned by the finished response's
        // toJsonObject(), and that response is returned.
        return BridgeResponses.finish().also { it.toJsonObject().put("data", obj) }
    }
}
