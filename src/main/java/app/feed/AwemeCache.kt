/*
 * Keeps one shared, mutable list of Aweme objects. Additions are gated by the need_use_aweme_cache
 * config flag and are skipped on the monkey channel, while removals always apply.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Aweme缓存类
 */
object AwemeCache {
    val awemeList = mutableListOf<Aweme>()

    fun addToCache(aweme: Aweme) {
        LayeredConfigManager.getInstance()
        if (LayeredConfigManager.getBoolean(true, "need_use_aweme_cache", true) && !isMonkeyMode()) {
            awemeList.add(aweme)
        }
    }

    fun isMonkeyMode(): Boolean {
        return PlayerKitAppContext.channel == "monkey"
    }

    fun removeFromCache(aweme: Aweme) {
        awemeList.remove(aweme)
    }
}
