/*
 * Bridges a Lynx video element to a shared feed player. Props and Lynx methods set fields on the
 * LynxVideoPlayerView, and afterPropsUpdated turns either a playlist map or a single URL into
 * PlayItem requests keyed by aweme id. Those requests are stored in the view's listeners map,
 * merged into VideoFeedHolder.manager.cardStates, queued on the manager's player and passed to the
 * SimKit player service to prepare. Later, play starts the request stored under the view's current
 * id, and destroy removes that request and detaches the view. Each read of VideoFeedHolder.manager
 * here is preceded by constructing a VideoFeedManager.
 */
package com.ss.android.ugc.aweme.spark.xelements.ui.videolite

import app.feed.LynxVideoPlayerView
import app.feed.HideAware
import app.feed.HostContext
import app.feed.InputEvent
import app.feed.LynxMethod
import app.feed.LynxProp
import app.feed.MediaType
import app.feed.Md5Util
import app.feed.PlayBuilder
import app.feed.PlayConfig
import app.feed.PlayOptionsBuilder
import app.feed.PlayProcessor
import app.feed.PlayItem
import app.feed.PlayRequest
import app.feed.PlayRequestImpl
import app.feed.PlaySource
import app.feed.VideoFeedManager
import app.feed.VideoFeedHolder
import app.feed.Props
import app.feed.SimkitListener
import app.feed.SourceTask
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.JavaOnlyMap
import com.lynx.react.bridge.ReadableMap
import com.lynx.tasm.base.LLog
import com.lynx.tasm.behavior.ui.view.UISimpleView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatus
import com.ss.android.ugc.aweme.feed.model.BitRate
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoMuteInfo
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator
import android.content.Context
import android.text.TextUtils

/**
 * Lynx element that hosts a LynxVideoPlayerView. It builds play requests from its props and drives the
 * shared player in VideoFeedHolder.manager.
 */
class LynxVideoFeedUI(context: HostContext?) : UISimpleView<LynxVideoPlayerView>(context), HideAware {

    /**
     * Log tag passed to every LLog call in this class.
     */
    @JvmField
    val tag = "LynxVideoFeedUI"

    /**
     * Set only by the pause-on-hide prop and read only by onHide; false until that prop arrives.
     */
    @JvmField
    var pauseOnHide = false

    /**
     * Read only in destroy, where true resumes playback before teardown; nothing in this class
     * assigns it.
     */
    @JvmField
    var disabled = false

    /**
     * Copies each detail entry into an InputEvent tagged with this element's sign and emits it. It
     * returns silently when there is no context or emitter. The prop setters use it to report null
     * values as "error" events with a "msg" key.
     */
    @Suppress("SameParameterValue")
    private fun sendEvent(name: String?, detail: Map<String?, Any?>) {
        val context = mContext
        val emitter = context?.eventEmitter ?: return

        val innerEvent = InputEvent(sign, name)
        for ((key, value) in detail) {
            innerEvent.put(key, value)
        }
        emitter.emit(innerEvent)
    }

    /**
     * Pausing goes through the static LynxVideoPlayerView.pausePlayback rather than the shared
     * player, and happens only when pauseOnHide is true.
     */
    override fun onHide() {
        if (pauseOnHide) {
            LynxVideoPlayerView.pausePlayback()
        }
    }

    /**
     * Runs after each prop batch. A non-null playUrls, stored by setPlayList, takes precedence
     * over the single url. With neither, the method returns before touching the manager, so no
     * "ready" event is emitted.
     */
    override fun afterPropsUpdated(propsHolder: Props) {
        super.afterPropsUpdated(propsHolder)
        val feedVideoView = mView
        if (feedVideoView.playUrls != null) {
            val equipments = ArrayList<Aweme>()
            // The cast requires the "urls" entry to be a list; any other type throws here and
            // aborts the update.
            val urls = feedVideoView.playUrls.getArray("urls") as ArrayList<*>
            for (url in urls) {
                // The list is read only up to the first entry that is not a map
                if (url !is JavaOnlyMap) {
                    break
                }
                val awemeId = url.getString("aweme_id")
                // Each entry must carry a "video" map. Its size, duration, ratio, meta and
                // addresses become the Video model.
                val video = url.getMap("video") as JavaOnlyMap

                val aweme = Aweme()
                aweme.aid = awemeId
                // The mute flag is taken from the view's isMuted at the moment props are applied,
                // not when the item later plays.
                aweme.status = AwemeStatus().apply {
                    videoMuteInfo = VideoMuteInfo().apply {
                        isMute = feedVideoView.isMuted
                    }
                }

                val newVideo = Video()
                newVideo.height = video.getInt("height")
                newVideo.width = video.getInt("width")
                // Duration is truncated toward zero, so 12.9 becomes 12.
                newVideo.videoLength = video.getDouble("duration").toInt()
                newVideo.ratio = video.getString("ratio")
                newVideo.meta = video.getString("meta")

                val newBitRateList = ArrayList<BitRate>()
                val bitRates = video.getArray("bit_rate") as ArrayList<*>
                for (bitRateItem in bitRates) {
                    // Every bit_rate entry must be a JavaOnlyMap; unlike the outer loop, this cast
                    // throws instead of stopping.
                    val bitRateMap = bitRateItem as JavaOnlyMap
                    val newBitRate = BitRate().apply {
                        gearName = bitRateMap.getString("gear_name")
                        qualityType = bitRateMap.getInt("quality_type")
                        bitRate = bitRateMap.getInt("bit_rate")
                        isBytevc1 = bitRateMap.getInt("is_bytevc1")

                        val playAddr = bitRateMap.getMap("play_addr")
                        this.playAddr = UrlModel().apply {
                            uri = playAddr.getString("uri")
                            // Non-string entries in url_list are dropped, so ["a", 3, "b"] yields
                            // ["a", "b"].
                            urlList = ArrayList(playAddr.getArray("url_list").asArrayList().filterIsInstance<String>())
                            width = playAddr.getInt("width")
                            height = playAddr.getInt("height")
                            urlKey = playAddr.getString("url_key")
                            size = playAddr.getLong("data_size")
                            fileHash = playAddr.getString("file_hash")
                        }
                    }
                    newBitRateList.add(newBitRate)
                }
                newVideo.bitRate = newBitRateList

                // play_addr is optional; when it is absent, newVideo.playAddr is left unassigned
                // and the fresh model is discarded.
                val newPlayAddr = VideoUrlModel()
                val playAddr = video.getMap("play_addr")
                if (playAddr != null) {
                    with(newPlayAddr) {
                        uri = playAddr.getString("uri")
                        urlList = ArrayList(playAddr.getArray("url_list").asArrayList().filterIsInstance<String>())
                        width = playAddr.getInt("width")
                        height = playAddr.getInt("height")
                        urlKey = playAddr.getString("url_key")
                        size = playAddr.getLong("data_size")
                        fileHash = playAddr.getString("file_hash")
                    }
                    newVideo.playAddr = newPlayAddr
                }

                // play_addr_bytevc1 gets the same optional handling as play_addr.
                val newPlayAddrBytevc1 = VideoUrlModel()
                val playAddrBytevc1 = video.getMap("play_addr_bytevc1")
                if (playAddrBytevc1 != null) {
                    with(newPlayAddrBytevc1) {
                        uri = playAddrBytevc1.getString("uri")
                        urlList = ArrayList(playAddrBytevc1.getArray("url_list").asArrayList().filterIsInstance<String>())
                        width = playAddrBytevc1.getInt("width")
                        height = playAddrBytevc1.getInt("height")
                        urlKey = playAddrBytevc1.getString("url_key")
                        size = playAddrBytevc1.getLong("data_size")
                        fileHash = playAddrBytevc1.getString("file_hash")
                    }
                    newVideo.playAddrBytevc1 = newPlayAddrBytevc1
                }

                aweme.video = newVideo
                equipments.add(aweme)
            }

            // Maps each aweme id to its request in playlist order. An id whose request could not
            // be built still gets a null value. A repeated id keeps its first position but takes
            // the later request.
            val listener = LinkedHashMap<String, PlayItem?>()
            for (aweme in equipments) {
                val aid = aweme.aid
                val params = HashMap<String, Any>()
                var request: PlayItem? = null
                // Any exception from the lookup or the call is printed and leaves the request
                // null. A result that is not a PlayItem is ignored the same way.
                try {
                    // The request factory is looked up by name at runtime
                    val result = Class.forName("com.ss.android.ugc.aweme.player.b")
                        .getMethod("L", Aweme::class.java, Map::class.java, PlayProcessor::class.java)
                        .invoke(null, aweme, params, null)
                    if (result is PlayItem) {
                        request = result
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                listener[aid] = request
            }
            feedVideoView.listeners = listener
        } else {
            // Single-URL path: an empty playUrl means there is nothing to play, and the method
            // returns early.
            if (feedVideoView.playUrl != "") {
                val builder = PlayBuilder()
                // The aweme id becomes the builder tag; an empty or null id makes the tag check
                // below throw.
                builder.tag = feedVideoView.awemeId
                val source = PlaySource(builder)
                val playUrl = feedVideoView.playUrl
                // The urls list is cleared so the source holds exactly this one URL.
                source.urls.clear()
                source.urls.add(playUrl)
                source.url = feedVideoView.playUrl
                source.codeType = feedVideoView.codeType
                // When url is null but urls has an entry, url becomes the MD5 hex of the first
                // entry.
                if (source.url == null && source.urls.size != 0) {
                    source.url = Md5Util.md5Hex(source.urls[0])
                }
                // The source registers itself on its own builder so the task loop below can find
                // it.
                source.builder.sources.add(source)

                val sourceBuilder = source.builder
                // Options are created only if the builder has none; otherwise the existing ones
                // are reused and updated.
                if (sourceBuilder.options == null) {
                    sourceBuilder.options = PlayOptionsBuilder(sourceBuilder)
                }
                val options = sourceBuilder.options
                // The type is fixed to VIDEO, so isVideo is always true and isAudio always false
                // here.
                val type = MediaType.VIDEO
                options.config.isVideo = type == MediaType.VIDEO
                options.config.isAudio = type == MediaType.AUDIO
                options.config.isMuted = feedVideoView.isMuted
                options.builder.options = options

                val config = PlayConfig(options.builder)
                // Both checks throw IllegalArgumentException with an empty message: the first for
                // a missing tag, the second when the builder yields no sources.
                if (TextUtils.isEmpty(config.builder.tag)) {
                    throw IllegalArgumentException("")
                }
                val tasks = ArrayList<SourceTask>()
                for (item in config.builder.sources) {
                    tasks.add(SourceTask(config, item))
                }
                if (tasks.size == 0) {
                    throw IllegalArgumentException("")
                }
                val request = PlayRequestImpl(config, tasks, ArrayList())

                // Only this aweme id is registered, and it replaces the view's previous listeners
                // map.
                val requests = LinkedHashMap<String, PlayItem>()
                requests[feedVideoView.awemeId] = request
                feedVideoView.listeners = requests
            } else {
                return
            }
        }

        // A VideoFeedManager is constructed before each read of VideoFeedHolder.manager
        // throughout this class. Keep that order when editing.
        VideoFeedManager()
        // putAll merges entries, so ids from earlier updates stay in cardStates and a repeated id
        // gets its new request.
        VideoFeedHolder.manager.cardStates.putAll(feedVideoView.listeners)

        VideoFeedManager()
        // Without a player, looping and queueing are skipped, but SimKit preparation below still
        // runs. In the playlist path the values can include nulls.
        val player = VideoFeedHolder.manager.getPlayer()
        if (player != null) {
            player.setLooping(feedVideoView.isLoop)
            player.addItems(feedVideoView.listeners.values.toList())
        }
        // prepare receives the request list together with its size.
        SimKitServiceLocator.getService().getPlayerService()
            .prepare(feedVideoView.listeners.values.toList(), feedVideoView.listeners.size)
        // A new SimkitListener is registered with the player service on every props update.
        val mPlayListener = SimkitListener()
        SimKitServiceLocator.getService().getPlayerService().addListener(mPlayListener)

        // videoUi is read through get(); if it yields null, no "ready" event is sent. The event
        // carries the referenced element's sign, so the Lynx side learns that the requests are
        // queued.
        val videoUi = feedVideoView.videoUi.get()
        if (videoUi != null) {
            videoUi.mContext?.eventEmitter?.emit(InputEvent(videoUi.sign, "ready"))
        }
    }

    /**
     * Links the view back to this element so that the view's videoUi reference can reach it for
     * events and manager bookkeeping.
     */
    override fun createView(context: Context): LynxVideoPlayerView {
        mView = LynxVideoPlayerView(mContext)
        mView.setVideoUI(this)
        return mView
    }

    /**
     * Teardown order: optionally resume playback, unregister the view reference, remove this id's
     * request from the player and from cardStates, then detach the view from the player before the
     * superclass cleanup.
     */
    override fun destroy() {
        if (disabled) {
            LynxVideoPlayerView.resumePlayback()
        }
        val feedVideoView = mView
        VideoFeedManager()
        VideoFeedHolder.manager.unregisterView(feedVideoView.videoUi)

        VideoFeedManager()
        val manager = VideoFeedHolder.manager
        val awemeId = feedVideoView.awemeId
        // At most one request is removed: the one stored under this element's current aweme id.
        val removed = LinkedHashMap<String, PlayRequest>()
        val request = manager.cardStates[awemeId]
        if (request != null) {
            removed[awemeId] = request
        }
        manager.player?.removeItems(removed.values.toList())
        manager.cardStates.remove(awemeId)

        VideoFeedManager()
        VideoFeedHolder.manager.player?.removeView(feedVideoView)
        super.destroy()
    }

    /**
     * Pauses through the static LynxVideoPlayerView call rather than the shared player, then
     * replies with code 0 and an empty map.
     */
    @LynxMethod
    fun pause(options: ReadableMap?, callback: Callback) {
        LLog.L(2, tag, "$sign invoke pause")
        val result = JavaOnlyMap()
        LynxVideoPlayerView.pausePlayback()
        callback.invoke(0, result)
    }

    /**
     * Binds this view to the shared player, rewrites the manager's two-way mapping between the
     * view reference and the aweme id, and plays the request stored under that id. The player is
     * fetched once at the start. If the player or the request is missing nothing plays, but the
     * callback still reports 0.
     */
    @LynxMethod
    fun play(options: ReadableMap?, callback: Callback) {
        LLog.L(2, tag, "$sign invoke play")
        val result = JavaOnlyMap()
        val feedVideoView = mView
        VideoFeedManager()
        val player = VideoFeedHolder.manager.getPlayer()
        VideoFeedManager()
        VideoFeedHolder.manager.player?.setView(feedVideoView)
        VideoFeedManager()
        // unregisterView runs before the new pair is written into viewToAid and aidToView.
        VideoFeedHolder.manager.unregisterView(feedVideoView.videoUi)

        VideoFeedManager()
        val manager = VideoFeedHolder.manager
        val reference = feedVideoView.videoUi
        val awemeId = feedVideoView.awemeId
        manager.viewToAid[reference] = awemeId
        manager.aidToView[awemeId] = reference

        VideoFeedManager()
        val states = VideoFeedHolder.manager
        val currentId = feedVideoView.awemeId
        if (states.cardStates.containsKey(currentId)) {
            val listener = states.cardStates[currentId]
            if (listener != null && player != null) {
                player.playItem(listener)
            }
        }
        callback.invoke(0, result)
    }

    /**
     * Has the same effect as stop: it stops the shared player if one exists and replies with code
     * 0.
     */
    @LynxMethod
    fun release(options: ReadableMap?, callback: Callback) {
        LLog.L(2, tag, "$sign invoke stop")
        val result = JavaOnlyMap()
        VideoFeedManager()
        VideoFeedHolder.manager.getPlayer()?.stop()
        callback.invoke(0, result)
    }

    @LynxMethod
    fun resume(options: ReadableMap?, callback: Callback) {
        LLog.L(2, tag, "$sign invoke resume")
        val result = JavaOnlyMap()
        VideoFeedManager()
        VideoFeedHolder.manager.getPlayer()?.resume()
        callback.invoke(0, result)
    }

    /**
     * position is read as a long and passed to seekTo as a float, so 1500 becomes 1500.0. resume
     * follows only when "play" is true and a player exists.
     */
    @LynxMethod
    fun seek(options: ReadableMap, callback: Callback) {
        LLog.L(2, tag, "$sign invoke seek")
        val result = JavaOnlyMap()
        val position = options.getLong("position")
        val play = options.getBoolean("play")
        VideoFeedManager()
        val player = VideoFeedHolder.manager.getPlayer()
        player?.seekTo(position.toFloat())
        if (play && player != null) player.resume()
        callback.invoke(0, result)
    }

    /**
     * A null id keeps the previous awemeId and emits an "error" event with msg "null aid".
     */
    @LynxProp(name = "awemeid")
    fun setAwemeId(aid: String?) {
        if (aid != null) {
            mView.awemeId = aid
            LLog.L(2, tag, "$sign set aid $aid")
        } else {
            LLog.L(4, tag, "$sign set null aid")
            sendEvent("error", mapOf("msg" to "null aid"))
        }
    }

    /**
     * The code type is copied onto the PlaySource only in the single-URL path of
     * afterPropsUpdated.
     */
    @LynxProp(name = "code-type")
    fun setCodeType(code: String?) {
        mView.setCodeType(code)
        LLog.L(2, tag, "$sign set pauseOnHide $code")
    }

    /**
     * The loop flag reaches the player only in afterPropsUpdated, so it applies from the next
     * props update.
     */
    @LynxProp(name = "loop")
    fun setLoop(option: Boolean) {
        mView.isLoop = option
        LLog.L(2, tag, "$sign set loop $option")
    }

    /**
     * afterPropsUpdated reads the view's isMuted for both the Aweme mute info and the play options
     * config.
     */
    @LynxProp(name = "muted")
    fun setMuted(option: Boolean) {
        mView.setMute(option)
        LLog.L(2, tag, "$sign set muted $option")
    }

    @LynxProp(name = "pause-on-hide")
    fun setPauseOnHide(option: Boolean) {
        pauseOnHide = option
        LLog.L(2, tag, "$sign set pauseOnHide $option")
    }


    /**
     * Only stores the map on the view. It is turned into requests on the next afterPropsUpdated,
     * where it overrides the url prop. The callback receives a code and no result map.
     */
    @LynxMethod
    fun setPlayList(map: ReadableMap?, callback: Callback) {
        LLog.L(2, tag, "$sign invoke prepare")
        mView.playUrls = map
        callback.invoke(0)
    }

    /**
     * The scene value is only logged; a null value emits an "error" event.
     */
    @LynxProp(name = "scene")
    fun setScene(scene: String?) {
        if (scene != null) {
            LLog.L(2, tag, "$sign set scene $scene")
        } else {
            LLog.L(4, tag, "$sign set null scene")
            sendEvent("error", mapOf("msg" to "null scene"))
        }
    }

    /**
     * The URL is used only while no playlist map is set. A null value keeps the old URL and emits
     * an "error" event.
     */
    @LynxProp(name = "url")
    fun setUrl(url: String?) {
        if (url != null) {
            mView.setPlayUrl(url)
            LLog.L(2, tag, "$sign set url $url")
        } else {
            LLog.L(4, tag, "$sign set null url")
            sendEvent("error", mapOf("msg" to "null url"))
        }
    }

    /**
     * Stops the shared player when one exists and always replies with code 0 and an empty map.
     */
    @LynxMethod
    fun stop(options: ReadableMap?, callback: Callback) {
        LLog.L(2, tag, "$sign invoke stop")
        val result = JavaOnlyMap()
        VideoFeedManager()
        VideoFeedHolder.manager.getPlayer()?.stop()
        callback.invoke(0, result)
    }

}
