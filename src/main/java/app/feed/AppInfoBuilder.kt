package app.feed

import android.os.Build
import app.feed.bridge.BridgeMethod
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import org.json.JSONObject

class AppInfoBuilder {

    @BridgeMethod(name = "appInfo")
    fun appInfo(
        @BridgeContextParam bridgeContext: BridgeContext,
        @BridgeParam accessLevel: String?
    ) {
        val obj = JSONObject()
        val list: List<String>? = if (AccessLevel.PUBLIC.toString() == accessLevel) {
            (SettingsManager.getInstance().getSettingOrDefault(
                "aweme_appinfo_safehost_fields", Array<String>::class.java,
                SafeHostSettings.safeHostFields
            ) as? Array<String>)?.toList()
        } else {
            null
        }
        val application = AppContextHolder2.application
        val map = hashMapOf(
            "appVersion" to AppContextHolder2.businessVersionInfo.versionName,
            "device_id" to AppLog.getServerDeviceId(),
            "netType" to NetworkTypeResolver.resolve(NetworkTypeResolver.getNetworkInfo(application)),
            "appName" to AppContextHolder2.appName,
            "aid" to AppContextHolder2.status.toString(),
            "user_id" to AccountManager.getInstance().getUid(),
            "versionCode" to AppContextHolder2.businessVersionInfo.versionCode.toString(),
            "channel" to AppContextHolder2.channel,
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
        map.forEach { (key, value) ->
            obj.put(key, value)
        }
        obj.toString()
        BridgeResponses.finish()
    }
}
