/*
 * Caches each user's social platform settings in memory and in a Keva repository per uid.
 * getSocialData checks memoryCache first, then the preloaded pair in PreloadedSocialDataCache,
 * then the stored JSON. When nothing usable is found it falls back to defaults for platforms 1 and
 * 2. saveSocialData writes memory and disk and then refreshes auth status. updateTokenStatus reads
 * through getSocialData, changes one token status in place and saves the result back.
 */
package app.feed

import android.util.ArrayMap

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.SocialDataStruct
import com.ss.android.ugc.aweme.profile.model.SocialPlatformSetting

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object SocialDataCache {
    private val keyedRepos = ArrayMap<String, Keva>(4)
    @JvmField
    val memoryCache = ConcurrentHashMap<String, Any>()
    val sharedRepo: Keva = KevaImpl.getRepo("friends_cache_common", 0)

    @JvmStatic
    fun buildKey(uid: String?, key: String): String {
        // A null or empty uid uses the logged-in uid, e.g. uid "42" and key "k" give "42_k".
        return if (uid == null || uid.isEmpty()) "${AccountManager.instance().getUid()}_$key" else "${uid}_$key"
    }

    @JvmStatic
    fun getSocialData(uid: String): Pair<SocialDataStruct, Boolean> {
        var network = false
        var data: SocialDataStruct?
        var value: Any?
        val key = buildKey(uid, "user_social_data_settings")
        val memValue = memoryCache[key]
        // A memory hit returns false as the second value; every other path returns true.
        if (memValue is SocialDataStruct) {
            return memValue to false
        }

        val sessionData = PreloadedSocialDataCache.socialData
        // The preloaded data is used only when it belongs to the same uid.
        if (sessionData?.first == uid && sessionData.second != null) {
            data = sessionData.second!!
        } else {
            val stored = getRepo(uid).getString("user_social_data_settings", "")
            // A parse failure becomes an ErrorResult, which the cast below turns into null.
            value = try {
                JsonParser.fromJson(stored, SocialDataStruct::class.java)
            } catch (e: Throwable) {
                ErrorResult(e)
            }
            data = value as? SocialDataStruct
        }

        val settings = data?.socialPlatformSettings
        // Missing or empty settings are replaced with defaults and network is set; the defaults
        // are still cached, so later calls return them from memory. flushQueue runs only when real
        // settings were found.
        data = if (data == null || settings == null || settings.isEmpty()) {
            network = true
            val defaultList = ArrayList<SocialPlatformSetting>()
            defaultList.add(SocialPlatformSetting(1, false, 0, true, null, null))
            defaultList.add(SocialPlatformSetting(2, false, 0, true, null, null))
            SocialDataStruct(defaultList, true)
        } else {
            data
        }

        memoryCache.put(key, data)
        if (!network) {
            PopupSceneDispatcher.flushQueue()
        }

        return data to true
    }

    @JvmStatic
    fun getRepo(uid: String): Keva {
        // Access to the ArrayMap is synchronized, and each uid gets one lazily opened repository.
        synchronized(keyedRepos) {
            var result = keyedRepos[uid]
            if (result == null) {
                result = KevaImpl.getRepo("friends_cache_$uid", 0)
                keyedRepos.put(uid, result)
            }

            return result
        }
    }

    @JvmStatic
    fun saveSocialData(uid: String, data: SocialDataStruct) {
        val key = buildKey(uid, "user_social_data_settings")
        memoryCache.put(key, data)
        // Serialization or storage failures are ignored, leaving only the memory copy updated.
        try {
            val json = JsonParser.getInstance().toJson(data)
            getRepo(uid).storeString("user_social_data_settings", json)
        } catch (ignored: Exception) {

        }

        RelationAuthHelper.refreshAuthStatus()
    }

    fun hasSocialData(uid: String): Boolean {
        val key = buildKey(uid, "user_social_data_settings")
        // True only once getSocialData or saveSocialData has cached a value for this uid.
        return memoryCache[key] != null
    }

    @JvmStatic
    fun updateTokenStatus(uid: String, source: BaseRecommendSource, status: ValidityStatus) {
        val (data, _) = getSocialData(uid)
        val settings = data.socialPlatformSettings

        val setting = settings?.firstOrNull {
            it.socialPlatform == 2
        }

        val gap = setting?.allAccessInfo

        // With token sync off or no allAccessInfo, only ContactsSyncType updates the single
        // accessInfo status, and other sources return without saving. Otherwise the first entry
        // whose accessTokenApp equals source.level is updated, and the data is saved even if no
        // entry matched.
        if (!TokenSyncFlags.isEnabled() || gap.isNullOrEmpty()) {
            if (source != ContactsSyncType.INSTANCE) {
                return
            }
            setting?.accessInfo?.tokenStatus = status.code
        } else {

            val socialPlatformSetting = gap.find { item ->
                val accessApp = item?.accessTokenApp
                val app = source.level
                accessApp != null && accessApp == app
            }
            socialPlatformSetting?.tokenStatus = status.code
        }
        saveSocialData(uid, data)
    }
}
