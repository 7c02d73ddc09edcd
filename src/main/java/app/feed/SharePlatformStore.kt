/*
 * Saves share platform lists and share history through LoaderFactory loaders and rebuilds models
 * from the stored raw values. Saving turns each SharePlatformModel into a Gson JsonObject with an
 * explicit "key" string and stores the list under method + keySuffix. Loading reads that same
 * param name and keeps only list items that are Gson LinkedTreeMaps. Other helpers check a list
 * for special platforms and move one platform to the front.
 */
package app.feed

import android.content.Context
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.share.model.ShareEvent
import com.ss.android.ugc.aweme.share.model.SharePlatformModel

/**
 * Loads, saves and parses share platform lists and share history.
 */
object SharePlatformStore {

    /**
     * Load the share history.
     */
    @JvmStatic
    fun loadShareHistory(): List<ShareEvent> {
        val context = AppEnvironmentHolder.application
        // History uses a loader created with an empty key and the fixed param name; anything that
        // is not a list yields an empty list.
        val loader = LoaderFactory.createLoader(context, "")
        val raw = loader.getParam("share_platform_history")
        return parseShareEvents(raw) ?: emptyList()
    }

    /**
     * Load a platform list stored under [method] + [keySuffix].
     */
    @JvmStatic
    fun loadPlatforms(
        context: Context, key: String, method: String, keySuffix: String
    ): List<SharePlatformModel>? {
        val loader = LoaderFactory.createLoader(context, key)
        // The param name joins method and keySuffix the same way savePlatforms does, so both sides
        // must use the same pair to meet.
        return parsePlatforms(loader.getParam(method + keySuffix))
    }

    /**
     * Parse raw object into SharePlatformModel list.
     */
    @JvmStatic
    fun parsePlatforms(raw: Any?): List<SharePlatformModel>? {
        // Non-list input gives null, non-map items are skipped, and missing strings become "".
        // Every model gets false, HighlightState.HIGHTLIGHT and "" whatever was stored.
        if (raw != null && raw is List<*>) {
            val result = mutableListOf<SharePlatformModel>()
            raw.forEach { item ->
                if (item is com.google.gson.internal.LinkedTreeMap<*, *>) {
                    val map = item as Map<*, *>
                    val pkg = map["packageName"] as? String ?: ""
                    val key = PlatformKeyParser.findByValue(map["key"] as? String ?: "")
                    val label = map["label"] as? String ?: ""
                    val icon = map["iconUrl"] as? String ?: ""
                    val uid = map["share_to_uid"] as? String ?: ""
                    result.add(SharePlatformModel(pkg, key, label, icon, false, HighlightState.HIGHTLIGHT, "", uid))
                }
            }
            return result
        }
        return null
    }

    /**
     * Save platform list with its key value.
     */
    @JvmStatic
    fun savePlatforms(
        context: Context, key: String, method: String, keySuffix: String,
        platforms: List<SharePlatformModel>?
    ) {
        val list = mutableListOf<JsonObject>()
        platforms?.forEach { item ->
            if (item != null) {
                try {
                    // An item that fails to serialize is dropped alone; the list is still written,
                    // even when empty.
                    val json = AppGsonConverter.toJsonObject(
                        AppGsonConverter.getSerializer().LB(item)
                    )
                    if (json != null) {
                        // The key is stored as its string value so parsePlatforms can map it back
                        // through PlatformKeyParser.findByValue.
                        json.addProperty("key", item.key?.key)
                        list.add(json)
                    }
                } catch (e: Exception) {
                }
            }
        }
        LoaderFactory.createLoader(context, key).setParam(method + keySuffix, list)
    }

    /**
     * Check if a platform list contains a special platform (More/Copy/Email/SMS/Message).
     */
    @JvmStatic
    fun hasSpecialPlatform(platforms: List<SharePlatformModel>?): Boolean {
        // Returns true at the first model whose key is More, Copy, Email, SMS or Message; null or
        // empty input gives false.
        if (platforms.isNullOrEmpty()) return false

        var hasMore = false
        var hasCopy = false
        var hasEmail = false
        var hasSms = false
        var hasMessage = false

        for (model in platforms) {
            if (model == null) continue
            when (model.key) {
                SharePlatform.More -> hasMore = true
                SharePlatform.Copy -> hasCopy = true
                SharePlatform.Email -> hasEmail = true
                SharePlatform.SMS -> hasSms = true
                SharePlatform.Message -> hasMessage = true
                else -> {}
            }
            if (hasMore || hasCopy || hasEmail || hasSms || hasMessage) return true
        }
        return false
    }

    /**
     * Move a platform to the front of the list.
     */
    @JvmStatic
    fun moveToFront(
        platform: SharePlatformModel, platforms: List<SharePlatformModel>?
    ): List<SharePlatformModel>? {
        // More is never moved and comes back as the same list instance. A platform not found by
        // equals returns an unchanged copy; otherwise [A, B, C] with C gives [C, A, B].
        if (platforms == null) return null
        val index = platforms.indexOf(platform)
        if (platform.key == SharePlatform.More) return platforms

        var result: MutableList<SharePlatformModel> = ArrayList(platforms)
        if (index in result.indices) {
            result.add(0, result.removeAt(index))
            result = result.toMutableList()
        }
        return result
    }

    /**
     * Parse raw object into ShareEvent list.
     */
    @JvmStatic
    fun parseShareEvents(raw: Any?): List<ShareEvent>? {
        if (raw != null && raw is List<*>) {
            val result = mutableListOf<ShareEvent>()
            raw.forEach { item ->
                if (item is com.google.gson.internal.LinkedTreeMap<*, *>) {
                    val map = item as Map<*, *>
                    val key = PlatformKeyParser.findByValue(map["key"] as? String ?: "")
                    val type = map["type"] as? String
                    val uid = map["uid"] as? String
                    // Timestamps arrive as Double and are truncated to Long, with 0 when missing;
                    // form is null when no ShareForm formName matches.
                    val time = (map["timestamp"] as? Double)?.toLong() ?: 0L
                    val shareTo = map["share_to_uid"] as? String
                    val formName = map["share_form"] as? String ?: ""
                    val form = ShareForm.values().find { it.formName == formName }
                    val avatar = map["avatar"] as? String
                    result.add(ShareEvent(key, type, uid, time, form, shareTo, avatar))
                }
            }
            return result
        }
        return null
    }
}
