/*
 * Drives video preloading from the play-time plan, and keeps the last item list for each video id
 * in playTimeConfig. updatePreloadList compares each new list against the stored one and preloads
 * only the appended tail when the new list extends it. It marks tasks already in the player cache
 * and then stores the full list. onVideoStart drops the plan's key from the preload manager, and
 * toPreloadTasks turns play items into video models for both preload paths.
 */
package app.feed

import android.text.TextUtils
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory
import java.util.EmptyStackException

class PlayTimePreloader(val settings: PlayerSession) : PlayTimePreloadBase() {
    var cache: PlayPlanHolder? = null

    val playTimeConfig = PlayTimeConfigStore()
    val playTimeSink = PlayTimeSink()
    val dataSource = PlayTimeDataSource()

    override fun onVideoStart(playItem: PlayItem?) {
        // The holder is stored only when found, so a missing one is looked up again on the next
        // start.
        if (cache == null) {
            cache = ModelFactory.get().getPlanHolder("playtime_ml")
        }
        val holder = cache
        if (holder != null && holder.isEnabled()) {
            val bean = holder.getPlanParams()
            if (bean != null && !TextUtils.isEmpty(bean.key)) {
                // Only an enabled plan with a non-empty key removes that key.
                VideoPreloadManagerFactory.create().removeItem(bean.key)
            }
        }
    }

    override fun getDataSource(): PlayDataSource? {
        return dataSource
    }

    override fun getListener(): BannerHost? {
        return playTimeSink
    }

    override fun getCacheSource(): PlayDataSource? {
        return dataSource
    }

    override fun preloadList(items: List<PlayItem>?) {
        val preloadTasks = toPreloadTasks(items)
        if (preloadTasks != null) {
            // Passes the top of videoIdStack, or null when the stack is empty.
            VideoPreloadManagerFactory.create().preloadAll(preloadTasks, false, false, try {
                videoIdStack.peek()
            } catch (e: EmptyStackException) {
                null
            })
        }
    }

    override fun updatePreloadList(vid: String?, items: List<PlayItem>?) {
        if (TextUtils.isEmpty(vid) || items == null || items.isEmpty()) {
            return
        }
        val oldList = playTimeConfig[vid]
        var listChanged = true
        if (items.isNotEmpty() && oldList != null && oldList.isNotEmpty()) {
            // listChanged stays true unless both lists start with the same video id.
            listChanged = items[0].videoId != oldList[0].videoId
        }
        if (playTimeConfig[vid] == null) {
            playTimeConfig[vid] = ArrayList()
        }
        val cached = playTimeConfig[vid]
        var tempList: List<PlayItem> = items
        var cacheFlag = false
        if (cached != null && cached.isNotEmpty() && items.isNotEmpty() && items.size > cached.size) {
            cacheFlag = TextUtils.equals(items[0].videoId, cached[0].videoId)
            if (cacheFlag) {
                val addNum = tempList.size - cached.size
                // Example: stored [A,B] and new [A,B,C,D] give addNum 2, and items[1] equals B, so
                // only [C,D] is preloaded as an addition. A mismatch keeps the whole list.
                if (addNum > 0 && items.size > addNum && items[items.size - addNum - 1].videoId == cached[cached.size - 1].videoId) {
                    val addlist = items.takeLast(addNum)
                    tempList = ArrayList(addlist)
                }
            }
        }
        // Only an appended tail counts as an addition to the preloaded list
        val isAdd = if (tempList.size != items.size) cacheFlag else false
        val preloadTasks = toPreloadTasks(tempList)
        if (preloadTasks != null) {
            for (preloadTask in preloadTasks) {
                val vid = preloadTask.vid
                // The loop's vid shadows the parameter only inside the loop; tasks whose vid
                // already has a cache key get cacheFlag 1.
                if (!TextUtils.isEmpty(SimKitServiceLocator.getService().cacheManager.cache.getKey(vid))) {
                    preloadTask.cacheFlag = 1
                }
            }
            // An addition passes false as the second argument and a full list passes true; the
            // parameter vid is used here.
            VideoPreloadManagerFactory.create().preloadAll(preloadTasks, !isAdd, listChanged, vid)
        }

        // The full list replaces the stored one, so the next call compares against it.
        playTimeConfig[vid]?.clear()
        playTimeConfig[vid]?.addAll(items)
    }

    override fun removeCache(vid: String?) {
        AwemeMapUtils.asMap(playTimeConfig).remove(vid)
    }

    override fun isEnabled(): Boolean {
        return settings.enabled
    }

    companion object {
        @JvmStatic
        fun toPreloadTasks(list: List<PlayItem>?): List<VideoModel>? {
            // A null list gives null, and items whose decoded model is null are dropped, so the
            // result can be shorter than the input.
            if (list == null) {
                return null
            }
            val arrayList = ArrayList<VideoModel>()
            for (playItem in list) {
                val model = HevcSupportChecker.decode(PlayerModelFactory.buildVideoModel(playItem), PlayerItemConfig.enableH265())
                if (model != null) {
                    arrayList.add(model)
                }
            }
            return arrayList
        }
    }
}
