/*
 * Finds requested channels that are not bundled locally and asks the Gecko update client to check
 * them. On first use it builds the bundled key set from asset names under "offline" and from the
 * comma-separated template root path of the home page service. It then marks the loader as
 * initialized, so later calls reuse the same set. The channels that are not bundled are sent in a
 * map keyed by the Gecko access key, with "default" as the group.
 */
package app.feed

import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.ss.android.ugc.aweme.HomePageServiceImpl

object OfflineChannelChecker {

    @JvmStatic
    fun checkOfflineChannels(channels: List<String>?) {
        // A null or empty list returns before any keys are loaded or any update is sent.
        if (channels.isNullOrEmpty()) {
            return
        }

        val targetChannels = mutableListOf<CheckRequestBodyModel.TargetChannel>()
        for (channelName in channels) {
            // The set is built inside the loop, but once initialized is true every later pass
            // reuses it. If the asset listing returns null, initialized stays false, and the next
            // channel tries again.
            val bundledChannels = if (OfflineResourceLoader.initialized) {
                OfflineResourceLoader.loadedKeys
            } else {
                val assetNames = AppEnvironmentHolder.application.assets.list("offline")
                if (assetNames == null) {
                    OfflineResourceLoader.loadedKeys
                } else {
                    // Load from assets
                    for (key in assetNames) {
                        // Asset names are added with no duplicate check. The service keys below
                        // are checked with contains.
                        if (key != "insideGeckoLog.json") {
                            OfflineResourceLoader.loadedKeys.add(key)
                        }
                    }

                    // Load from home page service
                    val homePageService = HomePageServiceImpl.getHomePageService(false)
                    homePageService?.getTemplateRootPath()?.let { rootPath ->
                        val trimmedPath = rootPath.trim().toString()
                        val channelKeys = trimmedPath.split(",")
                        for (channelKey in channelKeys) {
                            val loadedKeys = OfflineResourceLoader.loadedKeys
                            if (!loadedKeys.contains(channelKey)) {
                                loadedKeys.add(channelKey)
                            }
                        }
                    }

                    OfflineResourceLoader.initialized = true
                    OfflineResourceLoader.loadedKeys
                }
            }

            // A channel listed twice and not bundled is added twice as a target.
            if (!bundledChannels.contains(channelName)) {
                targetChannels.add(CheckRequestBodyModel.TargetChannel(channelName))
            }
        }

        val targetChannelsMap = mutableMapOf<String, Any>(GeckoManager.getGeckoAccessKey() to targetChannels)
        val params = OptionCheckUpdateParams()
        GeckoManager.getGeckoService()
        // The update is sent even when every channel is bundled, in which case the target list is
        // empty.
        UpdateClient.dispatchCheckUpdate(
            GeckoManager.getGeckoService(),
            "default",
            targetChannelsMap,
            params
        )
    }
}
