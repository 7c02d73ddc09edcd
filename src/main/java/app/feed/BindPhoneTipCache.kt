/*
 * Keeps one profile store for the signed-in account and reads and writes a small JSON record of
 * tip counters and show times for a given uid. getSession reuses the shared
 * ProfileKevaStore.instance only while its userId matches the current account's uid; otherwise it
 * builds and installs a new store. loadTipState and saveTipState both use a loader from
 * LoaderFactory keyed "bindPhoneTip.<uid>" and share the same five JSON field names.
 */
package app.feed

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.google.gson.JsonObject
import org.json.JSONObject

object BindPhoneTipCache {
    @JvmStatic
    fun getSession(): ProfileKevaStore {
        // A null account uid is replaced here, so the comparison below and any new store always
        // get a non-null id.
        val uid = AccountManager.getAccountService().uid ?: ""
        val existing = ProfileKevaStore.instance
        // After an account switch the uid no longer matches, so a fresh store replaces the shared
        // one and the previous user's store is not handed out.
        return if (existing != null && existing.userId == uid) {
            existing
        } else {
            ProfileKevaStore(uid).apply { ProfileKevaStore.instance = this }
        }
    }

    /** The signed-in user's profile store, as getSession keeps it. */
    @JvmStatic
    fun getUnifiedCache(): ProfileKevaStore = getSession()

    @JvmStatic
    fun loadTipState(uid: String?): ProfileTipRecord {
        // runCatching turns any exception from loading, casting or parsing into null, so a failed
        // read ends in the all-zero record below.
        val json = runCatching {
            JsonParser.parse(
                LoaderFactory
                    .createLoader(PlayerKitAppContext.application, "")
                    .getParam("bindPhoneTip.$uid") as? String,
                JsonObject::class.java
            )
        }.getOrNull()
        // Each field missing from a parsed object defaults to zero on its own, so an entry holding
        // only some keys still loads.
        if (json != null) {
            return ProfileTipRecord(
                json.get("bindPhoneTipShowCount")?.asInt ?: 0,
                json.get("bindPhoneTipLastShowTime")?.asLong ?: 0L,
                json.get("viewerHistoryNumLastShowTime")?.asLong ?: 0L,
                json.get("viewerHistoryNumShowCount")?.asInt ?: 0,
                json.get("viewerHistoryTipLastShowTime")?.asLong ?: 0L
            )
        }
        return ProfileTipRecord(
            0,
            0L,
            0L,
            0,
            0L
        )
    }

    /**
     * Overwrites the whole entry for this uid with all five fields; a null uid is written under
     * the key "bindPhoneTip.null", as Kotlin string templates render null that way.
     */
    @JvmStatic
    fun saveTipState(uid: String?, record: ProfileTipRecord) {
        val obj = JSONObject().apply {
            put("bindPhoneTipLastShowTime", record.lastShowTime)
            put("bindPhoneTipShowCount", record.showCount)
            put("viewerHistoryNumLastShowTime", record.historyNumLastShowTime)
            put("viewerHistoryNumShowCount", record.historyNumShowCount)
            put("viewerHistoryTipLastShowTime", record.historyTipLastShowTime)
        }
        LoaderFactory.createLoader(PlayerKitAppContext.application, "")
            .setParam("bindPhoneTip.$uid", obj.toString())
    }
}
