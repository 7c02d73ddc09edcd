/*
 * Drives video preloading for one scene id. It binds the scene to a configured preload key on
 * construction and forwards schedule and enter callbacks to the preload manager. A play event
 * lazily creates the playtime model and preloads its plan id. A play-list event turns the list
 * into video models and preloads them; when the new list extends the cached one, only the new tail
 * is preloaded. The cached list for the scene is then replaced with the full new list.
 */
package app.feed

import android.text.TextUtils
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory

class PreloadInSceneStrategy(@JvmField val sceneParams: SceneHolder) :
    BaseStrategy(sceneParams) {
    override fun isEnabled(): Boolean =
        EmptyConfigHolder.emptyConfig.simKitConfig.preloadSettings.isPreloadEnabled
    override fun getStrategyName(): String = logTag
    @JvmField
    var playtimeModel: PlayPlanHolder? = null
    @JvmField
    val logTag: String = "PreloadInSceneStrategy-MB"

    override fun getEventNames(): List<String> {
        return listOf(
            "SimKitPlayer_PLAY",
            "StrategyScene_SET_PLAY_LIST"
        )
    }

    override fun onEvent(event: String?, data: Any?) {
        when (event) {
            "SimKitPlayer_PLAY" -> {
                // a play event must carry a payload
                data as Any
                // The model is created on the first play and then reused. If create returns null,
                // the next play tries again.
                if (null == playtimeModel) {
                    playtimeModel = ModelFactory.getInstance().create("playtime_ml")
                }
                playtimeModel?.let {
                    if (it.isAvailable()) {
                        val plan = it.getPlan()
                        // A preload is requested only when a plan exists and its planId is
                        // non-empty.
                        if (plan != null && !TextUtils.isEmpty(plan.planId)) {
                            VideoPreloadManagerFactory.create().preload(
                                plan.planId
                            )
                        }
                    }
                }
            }
            "StrategyScene_SET_PLAY_LIST" -> {
                val items = data as List<PlayItem>?
                val sceneStr: String = sceneParams.sceneParams.sceneId
                // An empty scene id or a null or empty list does nothing, and the cached list is
                // left unchanged.
                if (!TextUtils.isEmpty(sceneStr) && items != null && items.isNotEmpty()) {
                    val videoModels = ArrayList<VideoModel>()
                    val playItems = playLists[sceneStr] as List<PlayItem>?
                    var isReset = false
                    // isReset marks a changed list head. For example, with cached [A, B], the new
                    // list [A, B, C] gives false and [X, Y] gives true. A missing or empty cache
                    // also gives true.
                    if (items.isNotEmpty() && playItems != null && playItems.isNotEmpty()) {
                        isReset = !TextUtils.equals(items[0].videoId, playItems[0].videoId)
                    } else {
                        isReset = true
                    }
                    // This makes sure the scene has a cached list for the final clear and addAll
                    // to fill.
                    if (playLists[sceneStr] == null) {
                        playLists.put(sceneStr, ArrayList<PlayItem>())
                    }
                    val cachePlayItems = playLists[sceneStr] as List<PlayItem>?
                    var isAppend = false
                    var loadItems: List<PlayItem> = items
                    // An append needs a longer new list that starts with the same video as the
                    // cached one.
                    if (cachePlayItems != null && cachePlayItems.isNotEmpty() &&
                        items.isNotEmpty() &&
                        items.size > cachePlayItems.size) {
                        isAppend = TextUtils.equals(
                            items[0].videoId,
                            cachePlayItems[0].videoId
                        )
                        if (isAppend) {
                            val lastItems = playLists[sceneStr] as List<PlayItem>
                            val diffSize = items.size - lastItems.size
                            // The item just before the new tail must also match the cached last
                            // item. For example, with cached [A, B] and new [A, B, C, D], diffSize
                            // is 2, items[1] is B, and only [C, D] is loaded.
                            if (diffSize > 0 && items.size > diffSize &&
                                items[items.size - diffSize - 1].videoId ==
                                lastItems[lastItems.size - 1].videoId) {
                                loadItems = ArrayList(items.takeLast(diffSize))
                            }
                        }
                    }

                    // When the tail check fails, the whole list is loaded, so it is not treated as
                    // an append and preloadAll is told to replace.
                    if (loadItems.size == items.size) {
                        isAppend = false
                    }

                    for (item in loadItems) {
                        val model = PlayerModelFactory.buildVideoModel(item)
                        // Items whose decode returns null are left out of videoModels.
                        HevcSupportChecker.decode(model, PlayerItemConfig.enableH265())?.let { videoModels.add(it) }
                    }

                    videoModels.forEach {
                        val modelUrl: String? = it.videoId
                        // A model whose videoId has a non-empty entry in cacheConfig gets
                        // preloadLevel 1.
                        if (!TextUtils.isEmpty(EmptyConfigHolder.emptyConfig.simKitConfig.cacheConfig.get(modelUrl))) {
                            it.preloadLevel = 1
                        }
                    }

                    // preloadAll receives the models, whether to replace (true when not an
                    // append), whether the head changed, and the scene id. Afterward the cache is
                    // overwritten with the full list, so the next event is compared against it.
                    if (videoModels != null) {
                        VideoPreloadManagerFactory.create().preloadAll(
                            videoModels, !isAppend, isReset, sceneStr
                        )
                    }


                    (playLists[sceneStr] as MutableList<PlayItem>?)?.clear()
                    (playLists[sceneStr] as MutableList<PlayItem>?)?.addAll(items)
                }
            }
        }
    }

    override fun schedule() {
        super.schedule()
        VideoPreloadManagerFactory.create().onScheduled(sceneParams.sceneParams.sceneId)
    }

    override fun onEnter() {
        super.onEnter()
        VideoPreloadManagerFactory.create().onEntered(sceneParams.sceneParams.sceneId)
    }

    /**
     * Runs once per instance, before any event, binding the scene id to the configured preload
     * key.
     */
    init {
        val key: String = PreloadConfigProvider.getConfig().preloadKey
        VideoPreloadManagerFactory.create().bindScene(sceneParams.sceneParams.sceneId, key)
    }

    /**
     * Holds the last full play list for each scene id, used to detect appends and head changes.
     */
    @JvmField
    val playLists: LruListMap = LruListMap()
}
