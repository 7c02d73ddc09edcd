/*
 * Returns the share configuration for the x.getShareSettings bridge call on the IO thread type. A
 * known key returns just that list, and any other key, including an empty one, returns all five.
 * Each list is turned into JSON by the app's Gson converter and parsed back into a JSONArray for
 * the result map, so the callback receives JSON arrays instead of config objects.
 */
package app.feed

import org.json.JSONArray

class GetShareSettingsMethod : BaseBridgeMethod() {

    override fun handle(params: MapReader, callback: ResultCallback, context: BridgeScope) {
        val result = linkedMapOf<String, Any>()
        val config = ShareConfigManager.getInstance().config
        // Without a loaded config the call still succeeds, returning an empty map.
        if (config == null) {
            sendResult(callback, result, "")
            return
        }

        val key = ParamUtils.getString(params, "key", "")
        val jsonConverter = AppGsonConverter.getInstance()
        when (key) {
            "share_platforms" -> result[key] = JSONArray(jsonConverter.toJson(config.sharePlatforms))
            "command_patterns" -> result[key] = JSONArray(jsonConverter.toJson(config.commandPatterns))
            "share_gif_platforms" -> result[key] = JSONArray(jsonConverter.toJson(config.shareGifPlatforms))
            "share_actions" -> result[key] = JSONArray(jsonConverter.toJson(config.shareActions))
            "muted_share_platforms" -> result[key] = JSONArray(jsonConverter.toJson(config.mutedSharePlatforms))
            else -> {
                result["share_platforms"] = JSONArray(jsonConverter.toJson(config.sharePlatforms))
                result["command_patterns"] = JSONArray(jsonConverter.toJson(config.commandPatterns))
                result["share_gif_platforms"] = JSONArray(jsonConverter.toJson(config.shareGifPlatforms))
                result["share_actions"] = JSONArray(jsonConverter.toJson(config.shareActions))
                result["muted_share_platforms"] = JSONArray(jsonConverter.toJson(config.mutedSharePlatforms))
            }
        }

        sendResult(callback, result, "")
    }

    override fun getName(): String = "x.getShareSettings"

    override fun getThreadType(): ThreadType = ThreadType.IO

    companion object {
        /**
         * These constants hold the same strings that handle matches as literals.
         */
        const val sharePlatformsKey = "share_platforms"
        const val commandPatternsKey = "command_patterns"
        const val shareGifPlatformsKey = "share_gif_platforms"
        const val shareActionsKey = "share_actions"
        const val mutedSharePlatformsKey = "muted_share_platforms"
    }
}
