/*
 * Wraps a TTVideoEngine instance and drives it from two keyed option arrays plus a per-call option
 * map. Construction happens in three stages: process-wide setup guarded by static flags,
 * registration and sorting of a fixed set of handler objects into the observers list, and then
 * initEngine, which builds and configures the engine. Commands such as prepareAsync, start, pause,
 * reset and setSurface push values into the engine and fire observers' before/after hooks around
 * that work so the handlers can react. Queries arrive through execute, which dispatches on key
 * type, and through getPlayerFloat, which dispatches on integer codes. Methods share mutable state
 * in engine, groupId, playUrlKey and the surface, lastSurface and surfaceAttached trio;
 * prepareAsync, reset, resume and prepareAndPlay use engine!!, so they need an engine to exist.
 */
package app.feed

import android.content.Context
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import com.ss.android.ugc.aweme.player.sdk.impl.EngineInfoListener
import com.ss.android.ugc.aweme.player.sdk.impl.EngineVoiceCallback
import com.ss.android.ugc.aweme.player.sdk.impl.SpeedFloatListener
import com.ss.android.ugc.aweme.player.sdk.impl.observer.ObserverComparator
import com.ss.android.ugc.aweme.player.sdk.impl.observer.PrepareCallbackListener
import com.ss.android.ugc.playerkit.radar.SimRadar
import com.ss.ttffmpeg.FFmpegLibLoaderWrapper
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.TTVideoEngine
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale

/**
 * Video player built on the TT video engine; engine events are passed on to a list of observers.
 */
class TTVideoPlayer(
    @JvmField val context: Context,
    useNativeEngine: Boolean,
    intOptions: SparseIntArray?,
    objectOptions: SparseArray<Any>?,
    @JvmField val playerOptions: PlayerOptions
) : BaseCommandExecutor(), PlayerContext, StatsProvider, PlayerSource, VideoSource,
    ResolutionProvider {

    /**
     * Static flags shared by every player in the process. initializing is true only while the
     * one-time block in the second init runs. initialized becomes true only when that block
     * finishes without an exception, so a failed attempt leaves it false and the next constructed
     * player tries again.
     */
    companion object {
        @JvmField
        @Volatile
        var initializing = false

        @JvmField
        @Volatile
        var initialized = false

        /**
         * Builds a PlaybackParams with only mSpeed set. reset passes -1.0f and setSpeed passes the
         * caller's speed; both hand the result to the engine.
         */
        @JvmStatic
        fun createPlaybackParams(mSpeed: Float): PlaybackParams {
            val newParams = PlaybackParams()
            newParams.mSpeed = mSpeed
            return newParams
        }
    }

    /**
     * Null only until initEngine first runs and, inside reset's full-release path, between
     * clearing the field and recreating the engine. Because reset swaps in a new instance, callers
     * should not cache this reference across a reset.
     */
    @JvmField
    var engine: TTVideoEngine? = null

    /**
     * Set to true by markPending only when canUseNativeSeek allows it; pause clears it again.
     */
    @JvmField
    var pendingPrepare = false

    /**
     * Volatile because other threads may read it through getPlayKey. prepareAsync clears it at its
     * start and sets it to playKey near its end, so it reads null while a prepare is in progress;
     * reset also clears it.
     */
    @JvmField
    @Volatile
    var playUrlKey: String? = null

    /**
     * Taken from the "group_id" entry of the prepare map. It is kept from the previous prepare
     * when a later map lacks that key. It is used for trace tags, GroupPlayingKey and the
     * play-session lookup.
     */
    @JvmField
    var groupId: String? = null

    /**
     * True after setSurface has bound a surface through a SurfaceHolder found in SurfaceRegistry.
     * False after a plain Surface was passed, and after releaseSurface has undone a holder
     * binding.
     */
    @JvmField
    var surfaceAttached = false

    @JvmField
    var retryCount = 0

    /**
     * Selects the engine getter that getCurrentPosition uses. It changes only when the prepare map
     * holds a Boolean under "call_current_playback_time"; otherwise the previous value stays.
     */
    @JvmField
    var callPlaybackTime = false

    /**
     * Holds the Surface last passed to the engine directly, not through a holder. Each setSurface
     * branch that assigns both fields leaves at most one of lastSurface and surface non-null.
     */
    @JvmField
    var lastSurface: Surface? = null

    /**
     * Holds the Surface whose registered holder is currently bound. releaseSurface and
     * getBitrateLevels look it up in SurfaceRegistry.
     */
    @JvmField
    var surface: Surface? = null

    /**
     * Copied from intConfig[45] in initEngine. getPlayerFloat(12) reads it; 0 and 4 have special
     * meaning there.
     */
    @JvmField
    var playbackMode = 1

    /**
     * Created with this player and passed to engine.LB in initEngine. Each engine built by
     * initEngine receives the same instance.
     */
    @JvmField
    val engineCallback: EngineInfoCallback = EnginePlaybackListener(this)

    /**
     * Never null when set through setRenderer, because null is replaced with a NoOpCallback. That
     * lets setVolume and onCompletion use renderer!!.
     */
    @JvmField
    var renderer: TTPlayerEventCallback? = NoOpCallback()

    /**
     * Written only by setVolumeStereo, which stores its left value here. getPlaybackSpeed and the
     * AudioVolumeKey query return it; it starts at 1.0f.
     */
    @JvmField
    var playbackSpeed = 1.0f

    /**
     * The first handler added to observers. setQuality and setAudioMode reach the engine through
     * observerHub.player instead of the engine field.
     */
    @JvmField
    val observerHub = PlayerConfigHandler(this)

    init {
        PlayerInitHandler(this)
    }

    @JvmField
    val playStateTracker = PlayStateTracker(this)

    @JvmField
    val seekHandler = SeekHandler(this)

    @JvmField
    val surfaceConfigHandler = SurfaceConfigHandler(this)

    @JvmField
    val bufferingHandler = BufferingHandler(this)

    @JvmField
    val resolutionHandler = ResolutionHandler(this)

    @JvmField
    val mediaInfoHandler = MediaInfoHandler(this)

    @JvmField
    val preloadSizeController = PreloadSizeController(this)

    @JvmField
    val firstFrameTracker = FirstFrameTracker(this)

    @JvmField
    val configHolderHandler = ConfigHolderHandler(this)

    @JvmField
    val surfaceLogHandler = SurfaceLogHandler(this)

    @JvmField
    val playerStateHandler = PlayerStateHandler(this)

    @JvmField
    val volumeHandler = VolumeHandler(this)

    @JvmField
    val firstFrameStatsHandler = FirstFrameStatsHandler(this)

    @JvmField
    val surfaceStateHandler = SurfaceStateHandler(this)

    @JvmField
    val videoSurfaceHolder = VideoSurfaceHolder(this)

    @JvmField
    val loopHandler = LoopHandler(this)

    @JvmField
    val subtitleHandler = SubtitleHandler(this)

    @JvmField
    val speedHandler = SpeedHandler(this)

    @JvmField
    val dataSourceHelper = EngineDataSourceHelper(this)

    @JvmField
    val bufferHandler = BufferHandler(this)

    @JvmField
    val errorHandler = ErrorHandler(this)

    @JvmField
    val networkHandler = NetworkHandler(this)

    @JvmField
    val audioHandler = AudioHandler(this)

    @JvmField
    val playerOptionsHandler = PlayerOptionsHandler(this)

    /**
     * The dispatch list that every observers.* hook call in this class goes through. It is filled
     * in the second init block and sorted once there.
     */
    @JvmField
    val observers = CompositePlayerCallbacks()

    /**
     * Integer options keyed by small ints. SparseIntArray.get returns 0 for a missing key unless a
     * default is given, so intConfig[45] on an empty array yields 0 and intConfig[95, 60000]
     * yields 60000.
     */
    @JvmField
    val intConfig: SparseIntArray

    /**
     * Object options read in initEngine. Entries at 67 and 92 are cast to Float and String, so any
     * value stored there must have that type.
     */
    @JvmField
    val objectConfig: SparseArray<Any>

    /**
     * Built in the second init block because it needs the useNativeEngine constructor argument.
     * Its flag decides canUseNativeSeek and isNativeSeekEnabled, and it is also registered as an
     * observer.
     */
    @JvmField
    val configChecker: HardwareDecodeStage


    /**
     * Undoes a holder binding only when the current surface still maps to a holder in
     * SurfaceRegistry and an engine exists. Otherwise surface and surfaceAttached are left
     * untouched, so a surface that is no longer registered keeps its flags.
     */
    private fun releaseSurface() {
        if (surface != null && SurfaceRegistry.getSurfaceHolder(surface) != null) {
            if (engine != null) {
                engine!!.L(null as SurfaceHolder?)
                surface = null
                surfaceAttached = false
            }
        }
    }


    /**
     * Process-wide setup that runs once across all players while the static flags show neither
     * done nor in progress. Exceptions from the steps inside are swallowed, so constructing a
     * player never fails here.
     */
    init {
        // One-time engine setup shared by all players
        if (!initialized && !initializing) {
            initializing = true
            try {
                // Looks up initNativeCpuManager by reflection and invokes it. Any Throwable is
                // ignored, so a missing class or method only skips this step. The Class object is
                // passed as the receiver, which Java reflection ignores for static methods.
                if (PlayerExperimentConfigProvider.nativeCpuManager.value) {
                    var clazz: Class<*>
                    try {
                        clazz = PlayerThreadUtils.loadClass("com.ss.ttm.player.TTPlayerClient")
                        var method = clazz.getDeclaredMethod("initNativeCpuManager")
                        method.isAccessible = true
                        method.invoke(clazz)
                    } catch (throwable: Throwable) {
                    }
                }
                // The steps below run only when debug is enabled. CpuManagerState.initialized
                // keeps PlayerConfigHolder.INSTANCE.initialize from running twice even if this
                // block repeats after a failed attempt.
                if (PlayerExperimentConfigProvider.isDebugEnabled()) {
                    if (!CpuManagerState.initialized) {
                        CpuManagerState.initialized = true
                        PlayerConfigHolder.INSTANCE.initialize()
                    }
                    // Bit 0 of the event flags selects the TTVideoEngine.L call and bit 1 selects
                    // TTVideoEngine.LB. For example, flags 3 trigger both, 2 triggers only LB, and
                    // 0 triggers neither.
                    if (PlayerExperimentConfigProvider.getEventFlags() and 0x1 != 0) {
                        TTVideoEngine.L(PlayerKitAppContext.threadPool)
                    }
                    if (PlayerExperimentConfigProvider.getEventFlags() shr 0x1 and 0x1 != 0) {
                        TTVideoEngine.LB(PlayerKitAppContext.threadPool)
                    }
                    if (PlayerExperimentConfigProvider.isLogEnabled()) {
                        TTVideoEngine.LC(0x434, 0x1)
                    }
                }
                // Reached only when nothing above threw. An exception skips this line, leaving
                // initialized false while initializing is still reset below, so a later player
                // retries.
                initialized = true
            } catch (exception: Exception) {
            }
            initializing = false
        }
        // Null option arrays become empty ones, so every later lookup falls back to 0 or its given
        // default instead of failing.
        intConfig = intOptions ?: SparseIntArray()
        objectConfig = objectOptions ?: SparseArray()
        configChecker = HardwareDecodeStage(this, useNativeEngine)
        // Registration order matters only where the comparator treats listeners as equal, because
        // the sort below is stable and keeps their insertion order.
        observers.addListener(observerHub)
        observers.addListener(playStateTracker)
        observers.addListener(seekHandler)
        observers.addListener(bufferingHandler)
        observers.addListener(resolutionHandler)
        observers.addListener(mediaInfoHandler)
        observers.addListener(firstFrameTracker)
        observers.addListener(preloadSizeController)
        observers.addListener(configHolderHandler)
        observers.addListener(surfaceLogHandler)
        observers.addListener(playerStateHandler)
        observers.addListener(volumeHandler)
        observers.addListener(firstFrameStatsHandler)
        observers.addListener(configChecker)
        observers.addListener(surfaceStateHandler)
        observers.addListener(videoSurfaceHolder)
        observers.addListener(loopHandler)
        observers.addListener(subtitleHandler)
        observers.addListener(speedHandler)
        observers.addListener(dataSourceHelper)
        observers.addListener(bufferHandler)
        observers.addListener(errorHandler)
        observers.addListener(networkHandler)
        observers.addListener(audioHandler)
        observers.addListener(playerOptionsHandler)
        // Sorts a copy with ObserverComparator and then refills the live list, so the list is
        // never left half sorted. If the sort throws, the list keeps registration order and the
        // failure is reported through SimRadar.
        try {
            val sortedListeners =
                  java.util.ArrayList(observers.listeners)
            Collections.sort(sortedListeners, ObserverComparator.INSTANCE)
            observers.listeners
                  .clear()
            observers.listeners
                  .addAll(sortedListeners)
        } catch (exception2: Exception) {
            SimRadar.keyScan("TTPlayer", "PlayerObservers.sort Error")
        }
        // Runs last so that the config arrays and every handler already exist when beforeCreate
        // and notifyInit fire.
        initEngine()
    }

    /**
     * Returns early when an engine already exists. reset clears the field before calling this,
     * which is how it gets a fresh engine built with the same intConfig and objectConfig.
     */
    private fun initEngine() {
        if (engine != null) return
        // The value at key 0 is passed to the TTVideoEngine constructor, and a value of 1 also
        // triggers option 117 below.
        val playerType = intConfig[0]
        val config2 = intConfig[2]
        // Reduced to 0 or 1: only a stored 1 counts, so 2 or -1 give 0.
        val config18 = if (intConfig[18] == 1) 1 else 0
        val config23 = intConfig[23]
        val config26 = intConfig[26]
        val config27 = intConfig[27]
        intConfig.get(62, 1)
        val config43 = intConfig[43]
        val config44 = intConfig[44]
        playbackMode = intConfig[45]
        val config47 = intConfig[47]
        val config55 = intConfig[55]
        val config58 = intConfig[58]
        val config82 = intConfig[82]
        val config83 = intConfig[83]
        val config51 = intConfig[51, 0]
        val config52 = intConfig[52, 0]
        val config60 = intConfig[60]
        val config84 = intConfig[84]
        val config85 = intConfig[85]
        val config86 = intConfig[86]
        val config61 = intConfig[61]
        val config68 = intConfig[68]
        val config63 = intConfig[63]
        val config64 = intConfig[64]
        val config65 = intConfig[65]
        val config69 = intConfig[69]
        val config70 = intConfig[70]
        val config71 = intConfig[71]
        val config81 = intConfig[81]
        val config87 = intConfig[87, 0]
        val config88 = intConfig[88]
        intConfig.get(91, 1)
        // A stored value that is not a Float raises ClassCastException out of the constructor or
        // out of reset's full-release path; an absent key gives 0.0f.
        val config67 = objectConfig[67, 0.0f] as Float
        val config100 = intConfig[100, 0]
        val config101 = intConfig[101, 0]
        val config102 = intConfig[102, 0]
        val config99 = intConfig[99, 0]
        // Ends at 1 only when both the experiment flag is true and intConfig[103] is 1. For
        // example, a flag of true with 103 absent gives 0, so the FFmpeg loader runs at the end of
        // initEngine.
        var skipFfmpegLoad = 1
        val onlyLocalUrl: Boolean
        // True only for intConfig[99] equal to 1; the value is handed to the engine constructor
        // under "only_local_url_player".
        if (config99 == 1) {
            onlyLocalUrl = true
        } else {
            onlyLocalUrl = false
        }
        if (!(PlayerExperimentConfigProvider.skipFfmpegLoadFlag.value as Boolean) || intConfig[103] != 1) {
            skipFfmpegLoad = 0
        }
        // Defaults to an empty string, which the check further down treats as having no custom
        // option to pass.
        val customOption = objectConfig[92, ""] as String
        val hardenDiversion = intConfig[104, 0]

        // Fires before the engine exists; notifyInit fires only after every option below has been
        // applied.
        observers.beforeCreate()
        val extraOptions = HashMap<String, Any>()
        extraOptions["only_local_url_player"] = onlyLocalUrl
        extraOptions["new_user_opt_harden_diversion"] = hardenDiversion
        // Stored in the field right away so that later calls in this method and any callbacks
        // during setup see the new engine.
        val newEngine = TTVideoEngine(context, playerType, extraOptions, this)
        engine = newEngine
        if (playerType == 1) newEngine.L(117, 1)
        if (config18 != 0) engine!!.L(216, 1)
        val config98 = intConfig[98, 0]
        engine!!.L(714, config98)
        engine!!.L(585, (PlayerExperimentConfigProvider.bufferDuration.value as Number).toInt())
        engine!!.L(415, 1)
        engine!!.L(4, config2)
        engine!!.L(550, config52)
        engine!!.L(27, config51)
        // The call above sent config52 with key 550. When config51 is positive, this call sends 1
        // with the same key afterwards, so 1 is the last value passed for 550.
        if (config51 > 0) engine!!.L(550, 1)
        engine!!.L(586, config87)
        val manufacturer = Build.MANUFACTURER
        // Compares the lowercased manufacturer against a fixed substring. TextUtils.isEmpty also
        // covers a null manufacturer, and only a match sends the one-element sample-rate array.
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault())
                  .contains("sony")
        ) {
            engine!!.L(intArrayOf(44100))
        }
        engine!!.LB(engineCallback)

        engine!!.L(EngineInfoListener(this))
        // When the isPlayerPreload check is off, preloadEnabled is true. When it is on,
        // preloadFlag decides, so a false preloadFlag sends 0 with key 204.
        val preloadEnabled = when {
            PlayerExperimentConfigProvider.isPlayerPreload() -> (PlayerExperimentConfigProvider.preloadFlag.value as Boolean)
            else -> true
        }
        engine!!.L(204, if (preloadEnabled) 1 else 0)
        engine!!.L(12, 0)
        engine!!.L(213, (PlayerExperimentConfigProvider.minLevel.value as Number).toInt())
        engine!!.L(498, config43)
        engine!!.L(509, config44)
        engine!!.L(198, config47)
        engine!!.L(543, config55)
        engine!!.L(552, config58)
        engine!!.L(575, config82)
        // Key 576 is written only when config82 is 1, right after 575 received that value.
        if (config82 == 1) engine!!.L(576, config83)
        engine!!.L(557, config60)
        engine!!.L(577, config84)
        engine!!.L(578, config85)
        engine!!.L(580, config86)
        engine!!.L(535, config67)
        engine!!.L(525, config68)
        // Only positive values are forwarded, so 0 or a negative value for key 61 leaves key 602
        // unset.
        if (config61 > 0) engine!!.L(602, config61)
        engine!!.L(371, config63)
        engine!!.L(560, config64)
        engine!!.L(561, config65)
        engine!!.L(564, config69)
        engine!!.L(565, config70)
        engine!!.L(669, config71)
        engine!!.L(800, config81)
        engine!!.L(21, config88)
        engine!!.L(703, (PlayerExperimentConfigProvider.timeoutLimit.value as Number).toInt())
        engine!!.L(322, config23)
        engine!!.LB(config26 == 1, config27)
        engine!!.L(976, intConfig[93, 0])
        engine!!.L(1122, config100)
        engine!!.L(996, config101)
        engine!!.L(990, config102)
        // Key 1413 is written only when both feature checks pass; otherwise it is not sent at all.
        if (PlayerExperimentConfigProvider.isFeatureB() && PlayerExperimentConfigProvider.isFeatureA()) engine!!.L(1413, 1)
        engine!!.L(766, if (PlayerExperimentConfigProvider.isOption766Enabled()) 1 else 0)
        // Sent only when objectConfig[92] holds a non-empty String.
        if (!TextUtils.isEmpty(customOption)) engine!!.L(5000, customOption)
        engine!!.LB(EngineVoiceCallback(this))
        engine!!.floatListener.setListener(SpeedFloatListener(this))
        engine!!.L(this)
        observers.notifyInit()
        // The FFmpeg library loader runs unless skipFfmpegLoad ended at 1.
        if (skipFfmpegLoad == 0) {
            FFmpegLibLoaderWrapper.L()
        }
        // CpuManagerState.flag is false after this line in every case: a true flag satisfies the
        // condition and is cleared, and a false flag is left as it is.
        if (onlyLocalUrl || skipFfmpegLoad != 0 || CpuManagerState.flag) CpuManagerState.flag = false
    }

    /**
     * Maps an integer code to one engine reading and returns it as a Float. It returns -1.0f when
     * there is no engine, for codes it does not handle (such as 3, 6 and 7), and when the engine
     * call throws.
     */
    override fun getPlayerFloat(value: Int): Float {
        if (engine != null) {
            var result = -1.0f
            try {
                when (value) {
                    0 -> return getCurrentPosition().toFloat()
                    1 -> return engine!!.LIIIIZ().toFloat()
                    2 -> return engine!!.LCCII(0x47)
                    4 -> return engine!!.LCC(0x3e).toFloat()
                    5 -> return engine!!.LCC(0x3d).toFloat()
                    8 -> return engine!!.LCC(0x3c).toFloat()
                    9 -> return engine!!.LC(0x2a).toFloat()
                    10 -> return engine!!.LCCII(0x46)
                    11 -> return engine!!.LC(0x294).toFloat()
                    // Worked cases: playbackMode 0 returns 2.0f. playbackMode 4, or any nonzero
                    // mode with speedMode 1, returns 1.5f. A nonzero mode with speedMode 0 returns
                    // 2.0f, and a nonzero mode with speedMode 2 returns 1.0f. The
                    // SuperResolutionTypeKey query reuses this code.
                    12 -> {
                        result = 1.0f
                        val speedMode = (PlayerExperimentConfigProvider.playbackSpeedFlag.value as Number).toInt()
                        val mode = playbackMode
                        if (mode != 0) {
                            if (mode == 0x4 || speedMode == 0x1) {
                                return 1.5f
                            }
                            if (speedMode != 0x0) {
                                return result
                            }
                        }
                        return 2.0f
                    }
                    13 -> return engine!!.LC(0x3b).toFloat()
                    14 -> return engine!!.LCC(0x40).toFloat()
                    15 -> return engine!!.LCI().LB(15).toFloat()
                    16 -> return engine!!.hashCode().toFloat()
                    17 -> {
                        // Prefers the holder-bound surface, then the plain surface, and falls back
                        // to 0 when neither is set.
                        val hashCode =
                              if (surface != null) surface.hashCode() else (if (lastSurface != null) lastSurface.hashCode() else 0x0)
                        return hashCode.toFloat()
                    }
                    else -> return result
                }
            } catch (exception: Exception) {
                // The exception is wrapped and reported, and the code gets -1.0f the same way as
                // an unknown code.
                PlayerException(exception)
                val arrayOfObject = arrayOfNulls<Any>(1)
                arrayOfObject[0] = value
                PlayerKitAppContext.report()
                return result
            }
        }
        return -1.0f
    }

    /**
     * Handles three command families: QueryHolder returns a value, ActionHolder applies a change
     * and returns null, and FalseResult returns null. Any other command throws
     * IllegalFeedTypeException. For queries, a missing engine leaves result null, and the holder's
     * own value is then returned as a fallback.
     */
    override fun <T> execute(command: PlayerInfoKey<T>): T? {
        if (command is QueryHolder) {
            val holder = command
            var result: Any?
            try {
                var code: Int? = null
                result = null
                if (holder is NamedFlagOption) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LCI(0x587)
                    }
                } else if (holder is PlayerStallCountKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LC(0x2f4)
                    }
                } else if (holder is SeekCountKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LCC(0x2f5)
                    }
                } else if (holder is UserPauseCountKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LC(0x2f6)
                    }
                } else if (holder is TotalUserPauseTimeKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LCC(0x2f7)
                    }
                } else if (holder is DecodeBufferCountKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LC(0x28)
                    }
                } else if (holder is DecodeBufferTimeKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LCC(0x29)
                    }
                } else if (holder is BufferingCountKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LC(0x2f2)
                    }
                } else if (holder is BufferingTimeKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LCC(0x2f3)
                    }
                } else if (holder is HasSetSpeedKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LC(0x2f9)
                    }
                } else if (holder is PlaybackSpeedKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LCCII(0x2f8)
                    }
                } else if (holder is GroupPlayingKey) {
                    // True only when the holder's label equals the current groupId and the engine
                    // reports the playing state; the comparison uses equals, and a null groupId
                    // matches only a null label.
                    result = (groupId == holder.label && isPlayingState())
                } else if (holder is MediaFileFormatKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        code = currentEngine.LC(0x57b)
                        result = code
                    }
                    // Maps engine format codes 1 to 11 to names; for example, code 4 gives "hls".
                    // Without an engine result stays null and the answer is "NotInEnum", not the
                    // holder's fallback.
                    result = if (result != null && code == 0x1) "mp4" else if (result != null && code == 0x2) "flv" else if (result != null && code == 0x3) "cmaf" else if (result != null && code == 0x4) "hls" else if (result != null && code == 0x5) "dash" else if (result != null && code == 0x6) "bash" else if (result != null && code == 0x7) "mp3" else if (result != null && code == 0x8) "avph" else if (result != null && code == 0x9) "llash" else if (result != null && code == 0xa) "webrtc" else if (result != null && code == 0xb) "live" else "NotInEnum"
                } else if (holder is AudioBitrateKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LCC(0x40)
                    }
                } else if (holder is PlayTimeSyncKey) {
                    val currentEngine = engine
                    result = currentEngine?.LD() ?: -1L
                } else if (holder is VideoBitrateKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LCC(0x3c)
                    }
                } else if (holder is AudioCodecTypeKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LC(0x2c)
                    }
                } else if (holder is AudioCodecNameKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        code = currentEngine.LC(0x2c)
                        result = code
                    }
                    // Only code 0x1000 becomes "AAC". Any other code, or a missing engine, uses
                    // getFallback, and if that is null the check further down returns
                    // holder.value.
                    result = if (result != null && code == 0x1000) "AAC" else holder.getFallback() as String?
                } else if (holder is AudioCodecProfileKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LC(0x3b)
                    }
                } else if (holder is AudioCodecProfileNameKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        code = currentEngine.LC(0x3b)
                        result = code
                    }
                    val profileName = if (result != null && code == 0x0) "FF_PROFILE_AAC_MAIN" else if (result != null && code == 0x1) "FF_PROFILE_AAC_LOW" else if (result != null && code == 0x2) "FF_PROFILE_AAC_SSR" else if (result != null && code == 0x3) "FF_PROFILE_AAC_LTP" else if (result != null && code == 0x4) "FF_PROFILE_AAC_HE" else if (result != null && code == 0x16) "FF_PROFILE_AAC_LD" else if (result != null && code == 0x1c) "FF_PROFILE_AAC_HE_V2" else if (result != null && code == 0x26) "FF_PROFILE_AAC_ELD" else if (result != null && code == 0x80) "FF_PROFILE_MPEG2_AAC_LOW" else if (result != null && code == 0x83) "FF_PROFILE_MPEG2_AAC_HE" else "Unknown"
                    // Joins the raw code and the profile name. Code 1 gives
                    // "1_FF_PROFILE_AAC_LOW", and with no engine the result is "null_Unknown"
                    // because the null result is turned into text.
                    result = "${result}_$profileName"
                } else if (holder is AudioVolumeKey) {
                    // Returns playbackSpeed, the field that setVolumeStereo writes with its left
                    // value.
                    result = playbackSpeed
                } else if (holder is LoopingKey) {
                    // Uses engine!!, so with no engine the NullPointerException is caught below
                    // and holder.value is returned.
                    result = engine!!.LIII()
                } else if (holder is SurfaceViewKey) {
                    result = surfaceAttached
                } else if (holder is SrPerEffectAverageTimeKey) {
                } else if (holder is SrEffectErrorCodeKey) {
                } else if (holder is SrEffectErrorStrKey) {
                } else if (holder is SuperResolutionTypeKey) {
                    result = getPlayerFloat(12)
                } else if (holder is CodecIdKey) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        result = currentEngine.LC(0x2d)
                    }
                } else if (holder is DebugInfoMapKey) {
                    // The debug map and the four report maps below are copied into a fresh
                    // HashMap, so callers get their own map. A null map from the source becomes an
                    // empty one.
                    val hashMap = HashMap<String, String>()
                    result = hashMap
                    hashMap.putAll(getDebugInfo() ?: HashMap())
                } else if (holder is VideoPlayQualityExtMocMapKey) {
                    val hashMap2 = HashMap<String, String>()
                    result = hashMap2
                    hashMap2.putAll(getPlayQualityInfo() ?: HashMap())
                } else if (holder is VideoBlockExtMocMapKey) {
                    val hashMap3 = HashMap<String, String>()
                    result = hashMap3
                    hashMap3.putAll(getBlockInfo() ?: HashMap())
                } else if (holder is VideoPlayEndExtMocMapKey) {
                    val hashMap3 = HashMap<String, String>()
                    result = hashMap3
                    hashMap3.putAll(getPlayEndInfo() ?: HashMap())
                } else if (holder is VideoPlayFailExtMocMapKey) {
                    val hashMap3 = HashMap<String, String>()
                    result = hashMap3
                    hashMap3.putAll(getPlayFailInfo() ?: HashMap())
                } else if (holder is FirstFrameInfoKey) {
                    // Returns the "req_phase_cost" entry only when every step of the chain exists
                    // and the entry is a Map; otherwise an empty HashMap is returned.
                    val currentEngine = dataSourceHelper.player.getEngine()
                    var phaseCost: Map<*, *>? = null
                    if (currentEngine != null && currentEngine.LIILI() != null && currentEngine.LIILI().LIIILL() != null
                        && currentEngine.LIILI().LIIILL().get("req_phase_cost") is Map<*, *>
                    ) {
                        phaseCost = currentEngine.LIILI().LIIILL().get("req_phase_cost") as Map<*, *>
                        result = phaseCost
                    }
                    if (phaseCost == null) {
                        result = HashMap<Any, Any>()
                    }
                } else if (holder is VrFreezeDirectorKey) {
                    result = false
                } else {
                    result = holder.value
                }
                // A null result becomes holder.value. Thrown errors also land on holder.value
                // through the catch below.
                if (result == null) {
                    return holder.value as T?
                }
            } catch (throwable: Throwable) {
                throwable.toString()
                result = holder.value
            }
            return result as T?
        }
        // The four super-resolution action types are ignored. SurfaceLevelAction forwards its
        // level with key 950, and BooleanOptionAction forwards enabled as an int with key 499.
        // Every action path returns null, even when no engine exists.
        if (command is ActionHolder) {
            val action = command
            if (action !is SrToggleAction && action !is SrConfigAction && action !is SrModeAction && action !is SrSceneAction) {
                if (action is SurfaceLevelAction) {
                    val currentEngine = engine
                    if (currentEngine != null) {
                        currentEngine.L(950, action.level)
                    }
                } else if (action !is SurfaceUpdateAction) {
                    if (action is EffectAction) {
                        if (engine != null) {
                            val bundle: BaseBundle = Bundle()
                            bundle.putInt("action", 134)
                            bundle.putInt("effect_type", 8)
                            return null
                        }
                    } else if (action !is EffectParamAction && action is BooleanOptionAction) {
                        val currentEngine = engine
                        if (currentEngine != null) {
                            currentEngine.L(499, BooleanConverter.toInt(action.enabled))
                            return null
                        }
                    }
                }
            }
            return null
        }
        // FalseResult is accepted and returns null; any other command type is rejected here.
        if (command !is FalseResult) {
            throw IllegalFeedTypeException()
        }
        return null
    }

    /**
     * afterStop fires only when an engine existed; with no engine, nothing is notified.
     */
    override fun stop() {
        if (engine != null) {
            engine!!.L()
            observers.afterStop()
        }
    }

    override fun setVolume(value: Float) {
        try {
            if (null != engine) {
                // Treats value as a percentage of the value getDuration also reads, truncated to
                // Int; 25f with 8000 gives 2000. The renderer gets both numbers, and observers are
                // notified before the engine receives the computed value.
                val position = (value * 0.01 * engine!!.LIIIIZ()).toInt()
                renderer!!.setRenderer(position, value)
                observers.notifyRate()
                engine!!.L(position, this)
            }
        } catch (e: Exception) {
            PlayerException(e)
            val arrayOfObject = arrayOfNulls<Any>(1)
            arrayOfObject[0] = value
            PlayerKitAppContext.report()
        }
    }

    override fun setVolumeStereo(leftVolume: Float, rightVolume: Float) {
        try {
            if (null != engine) {
                engine!!.L(leftVolume, rightVolume)
                // Only the left value is kept, and it lands in playbackSpeed, which
                // getPlaybackSpeed and AudioVolumeKey read.
                playbackSpeed = leftVolume
            }
        } catch (e: Exception) {
            PlayerException(e)
            val arrayOfObject = arrayOfNulls<Any>(2)
            arrayOfObject[0] = leftVolume
            arrayOfObject[1] = rightVolume
            PlayerKitAppContext.report()
        }
    }

    /**
     * Keys 0x18 and 0x19 are the same ones prepareAsync writes from "play_loop_start_time" and
     * "loop_start_time_ms", so the last call to write them is the one the engine last received.
     */
    override fun setLoopRange(start: Int, end: Int) {
        if (null != engine) {
            engine!!.L(0x18, Integer.valueOf(start).toInt())
            engine!!.L(0x19, Integer.valueOf(end).toInt())
        }
    }

    /**
     * The callback is always stored. A PrepareCallbackListener is created only when an engine
     * exists and none was created before, so later calls replace the callback but keep the first
     * listener.
     */
    override fun setPrepareCallback(callback: PrepareCallback) {
        subtitleHandler.callback = callback
        if (subtitleHandler.player.getEngine() != null) {
            try {
                if (subtitleHandler.listener == null) {
                    subtitleHandler.listener =
                          PrepareCallbackListener(subtitleHandler)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setConfigHolder(holder: ConfigHolder) {
        // The comparison uses equals, so a holder equal to the stored one leaves the stored
        // instance in place.
        if (holder != configHolderHandler.configHolder) {
            configHolderHandler.configHolder = holder
        }
    }

    override fun setRenderer(callback: TTPlayerEventCallback?) {
        renderer = if (callback != null) callback else NoOpCallback()
    }

    /**
     * Works only under qualityFlag and an existing engine. LOW and NORMAL each send one paired
     * value for keys 0x23a and 0x233, and any other level sends only key 0x232. setAudioMode
     * writes the same three keys.
     */
    override fun setQuality(level: QualityLevel) {
        if (PlayerExperimentConfigProvider.qualityFlag.value) {
            val currentEngine = observerHub.player.getEngine()
            if (null != currentEngine) {
                currentEngine.L(0x232, 0x1)
                if (level.ordinal == QualityLevel.LOW.ordinal) {
                    currentEngine.L(0x23a, 0x11111111)
                    currentEngine.L(0x233, 0x11111111)
                } else if (level.ordinal == QualityLevel.NORMAL.ordinal) {
                    currentEngine.L(0x23a, 0x22222222)
                    currentEngine.L(0x233, 0x22222222)
                }
            }
        }
    }

    override fun setPlayerRequest(request: PlayerRequest) {
        if (request != firstFrameTracker.request) {
            firstFrameTracker.request = request
        }
    }

    override fun setErrorListener(listener: ErrorListener) {
        bufferingHandler.listener = listener
    }

    override fun setSurfaceConfig(config: EventBatchSink?) {
        // A null config is ignored. The static configRef is shared by all players, so the most
        // recently configured player's sink is the one EventUploader holds, and only weakly.
        if (config != surfaceConfigHandler.config && config != null) {
            surfaceConfigHandler.config = config
            SurfaceConfigHandler.configRef = WeakReference(surfaceConfigHandler.config)
            EventUploader.instance.callback = SurfaceConfigHandler.configRef
        }
    }

    /**
     * Pushes per-play options from map into the engine, picks a data source, and hands it the URL.
     * Casts on map values are strict: a present key with the wrong type throws. "prepare_only" and
     * "header_support_play_no_surface" are cast as non-null Booleans, so the map must contain
     * both. Hooks fire in this order: beforePrepare, setOptions, configure.
     */
    fun prepareAsync(videoModel: VideoModel?, playKey: String?, map: MutableMap<String, Any?>?) {
        // A null map is replaced with a new HashMap; otherwise the caller's map is used as is, so
        // the "is_dash" entry written next is visible to the caller.
        val synchronizedMap: MutableMap<String, Any?> = map ?: HashMap()
        SimRadar.keyScan("TTPlayer", "prepareAsync", videoModel, playKey)
        val isDash = ParamUtils.isDash(videoModel)
        synchronizedMap["is_dash"] = isDash
        // groupId is updated only when the key exists, so a later prepare without "group_id" keeps
        // the earlier value for tracing, session lookup and GroupPlayingKey.
        if (synchronizedMap["group_id"] != null) {
            groupId = synchronizedMap["group_id"].toString()
            engine!!.L(0x588, groupId)
        }
        if (synchronizedMap["cross_talk_call_link"] != null) {
            synchronizedMap["cross_talk_call_link"]
        }
        // Fires after groupId is updated, so handlers can already read the new id.
        observers.beforePrepare()
        engine!!.L(0x247, 0x0)
        if (synchronizedMap["header_play_aweme_type"] != null) {
            val headerPlayAwemeType = synchronizedMap["header_play_aweme_type"] as Int
            engine!!.L(0x10cf, headerPlayAwemeType)
        }
        if (synchronizedMap["header_url_counts"] != null) {
            val headerUrlCounts = synchronizedMap["header_url_counts"] as Int
            engine!!.L(0x10da, headerUrlCounts)
        }
        if (synchronizedMap["header_play_aweme_cache_type"] != null) {
            val headerPlayAwemeCacheType = synchronizedMap["header_play_aweme_cache_type"] as Int
            engine!!.L(0x10d7, headerPlayAwemeCacheType)
        }
        if (synchronizedMap["header_play_aweme_distribute_source"] != null) {
            val headerPlayAwemeDistributeSource =
                  synchronizedMap["header_play_aweme_distribute_source"] as String
            engine!!.L(0x10d8, headerPlayAwemeDistributeSource)
        }
        if (synchronizedMap["header_play_event_type"] != null) {
            val headerPlayEventType = synchronizedMap["header_play_event_type"] as String?
            engine!!.L(0x10d1, headerPlayEventType)
        }
        if (synchronizedMap["aweme_feed_born_time"] != null) {
            val awemeFeedBornTime = synchronizedMap["aweme_feed_born_time"] as Long
            val stringBuilder = StringBuilder()
            stringBuilder.append(awemeFeedBornTime)
            stringBuilder.append("_")
            stringBuilder.append(groupId)
            engine!!.L(0x10d0, stringBuilder.toString())
        }
        // Cleared here and restored from playKey only near the end, so getPlayKey returns null
        // during the prepare.
        playUrlKey = null
        val prepareOnly = synchronizedMap["prepare_only"] as Boolean
        val prepareOnlyFlag = if (prepareOnly) 1 else 0
        // Key 0x3d8 gets 1 only when "skip_start_when_prepare" is a Boolean true and prepare_only
        // is true; every other mix sends 0.
        if (synchronizedMap["skip_start_when_prepare"] == null || !(synchronizedMap["skip_start_when_prepare"] is Boolean) || !(synchronizedMap["skip_start_when_prepare"] as Boolean) || 1 != prepareOnlyFlag) engine!!.L(
            0x3d8,
            0x0
        ) else engine!!.L(0x3d8, 0x1)
        // prepare_only true sends 0 here and false sends 1. resume later writes 1 with the same
        // key.
        engine!!.L(0x64, if (prepareOnlyFlag == 1) 0x0 else 0x1)
        val supportPlayNoSurface = synchronizedMap["header_support_play_no_surface"] as Boolean
        val supportPlayNoSurfaceFlag = if (supportPlayNoSurface) 1 else 0
        engine!!.L(0x2c3, supportPlayNoSurfaceFlag)
        if (synchronizedMap["header_play_init_subid"] != null) {
            val headerPlayInitSubId = synchronizedMap["header_play_init_subid"] as Int
            engine!!.L(0x2fc, headerPlayInitSubId)
        }
        if (synchronizedMap["subtitle_is_realtime_translated"] != null) {
            val subtitleIsRealtimeTranslated =
                  synchronizedMap["subtitle_is_realtime_translated"] as Boolean
            val subtitleIsRealtimeTranslatedFlag = if (subtitleIsRealtimeTranslated) 1 else 0
            engine!!.L(0x2ff, subtitleIsRealtimeTranslatedFlag)
        }
        // Stays 0 when the key is absent. That keeps the long-video check and the memory-cache
        // threshold below from triggering.
        var duration = 0
        if (synchronizedMap["duration"] != null) {
            duration = synchronizedMap["duration"] as Int
            engine!!.L(0x432, duration)
        }
        if (synchronizedMap["predemux_only"] is Boolean && synchronizedMap["predemux_only"] as Boolean) engine!!.L(
            0x24a,
            0x1
        )
        // The -1 default marks the value as absent. In mode 1 the map value is sent when it is 0
        // or more; in mode 2 the experiment value is sent when it is 0 or more; otherwise key
        // 0x2e8 is not written.
        var headerAudioTrackContentType = -0x1
        if (synchronizedMap["header_audio_track_content_type"] != null && synchronizedMap["header_audio_track_content_type"] is Int) headerAudioTrackContentType =
              synchronizedMap["header_audio_track_content_type"] as Int
        if (PlayerExperimentConfigProvider.audioTrackMode() == 1 && headerAudioTrackContentType >= 0) engine!!.L(
            0x2e8,
            headerAudioTrackContentType
        ) else if (PlayerExperimentConfigProvider.audioTrackMode() == 2 && PlayerExperimentConfigProvider.audioTrackValue() >= 0) engine!!.L(
            0x2e8,
            PlayerExperimentConfigProvider.audioTrackValue()
        )
        // Read here but used only inside the qualityConfig block further down.
        val dashHijackRetry = synchronizedMap["dash_hijack_retry"] != null && synchronizedMap["dash_hijack_retry"] as Boolean
        if (synchronizedMap["network_speed"] != null && synchronizedMap["network_speed"] is Int) engine!!.L(
            0x1e7,
            synchronizedMap["network_speed"] as Int
        )
        if (PlayerExperimentConfigProvider.isPlayLoopEnabled()) {
            engine!!.L(0x25c, (PlayerExperimentConfigProvider.playLoopOption604.value as Number).toInt())
            engine!!.L(0x25d, (PlayerExperimentConfigProvider.playLoopOption605.value as Number).toInt())
            engine!!.L(0x359, (PlayerExperimentConfigProvider.playLoopOption857.value as Number).toInt())
            engine!!.L(0x2cb, PlayerExperimentConfigProvider.playLoopOption715.value as String)
        }
        // A missing or non-Boolean "is_play_loop" passes true.
        if (synchronizedMap["is_play_loop"] != null && synchronizedMap["is_play_loop"] is Boolean) engine!!.LC(
            synchronizedMap["is_play_loop"] as Boolean
        ) else engine!!.LC(true)
        if (synchronizedMap["play_loop_start_time"] is Int) engine!!.L(
            0x18,
            synchronizedMap["play_loop_start_time"] as Int
        )
        if (synchronizedMap["play_loop_end_time"] is Int) engine!!.L(
            0x19,
            synchronizedMap["play_loop_end_time"] as Int
        )
        // Only a Float is accepted; an Int or Double under "play_speed" is ignored. The value is
        // applied near the end through setSpeed.
        val playSpeed = if (synchronizedMap["play_speed"] != null) {
            if (synchronizedMap["play_speed"] is Float) synchronizedMap["play_speed"] as Float else null
        } else {
            null
        }
        // Sent only when preloading is enabled and both thresholds are present; both must be Ints.
        if (synchronizedMap["enable_buffer_preload"] != null && synchronizedMap["enable_buffer_preload"] as Boolean && synchronizedMap["buffer_preload_danger"] != null && synchronizedMap["buffer_preload_secure"] != null) engine!!.LBL(
            synchronizedMap["buffer_preload_danger"] as Int, synchronizedMap["buffer_preload_secure"] as Int
        )
        if (synchronizedMap["call_current_playback_time"] != null && synchronizedMap["call_current_playback_time"] is Boolean) callPlaybackTime =
              synchronizedMap["call_current_playback_time"] as Boolean
        if (synchronizedMap["header_voice_stream_type"] != null) {
            val headerVoiceStreamType = synchronizedMap["header_voice_stream_type"] as Int
            engine!!.L(0xff, headerVoiceStreamType)
        }
        // Key 42004 is always written, with 0 when the map lacks the entry.
        var headerEnableCorrectRealClock = 0
        val enableCorrectRealClock = synchronizedMap["header_enable_correct_real_clock"]
        if (enableCorrectRealClock != null) headerEnableCorrectRealClock =
              if (synchronizedMap["header_enable_correct_real_clock"] as Boolean) 1 else 0
        engine!!.L(42004, headerEnableCorrectRealClock)
        // Only a positive intConfig[46] is forwarded, so 0 or a missing key sends nothing with key
        // 0xcd.
        val downloadDurationThresholdMs = intConfig[46]
        if (downloadDurationThresholdMs > 0) engine!!.L(0xcd, downloadDurationThresholdMs)
        val longVideoSwitch = intConfig[94, 0]
        val longVideoThreshold = intConfig[95, 60000]
        // With defaults, switch on and duration 90000 (above 60000) send 2000 with key 0x76 and
        // 10000 with key 0xca. Duration 60000 does not exceed the threshold, so neither is sent.
        if (longVideoSwitch == 1 && duration > longVideoThreshold) {
            val option118Value = intConfig[96, 2000]
            engine!!.L(0x76, option118Value)
            val option202Value =
                  intConfig[97, 10000]
            engine!!.L(0xca, option202Value)
        }
        engine!!.LCCII(groupId)
        // The source is chosen in order. A PlayAddressInfo with a non-null source gives
        // NoOpPlayerListener. Otherwise a non-empty header_url not starting with "http" or "mdl:"
        // gives LocalUrlDataSource. Any other case keeps UrlDataSource. The whole step is skipped
        // when no engine is reachable through the helper.
        val p = dataSourceHelper
        val engineInstance = p.player.getEngine()
        if (null != engineInstance) {
            p.options = synchronizedMap
            val urlKey = ParamUtils.getString(synchronizedMap, "header_url")
            val dashInfo = ParamUtils.getValue(synchronizedMap, "header_dashinfo")
            val addressInfo = ParamUtils.getValue(synchronizedMap, "video_extra") as PlayAddressInfo?
            engineInstance.L(0x22, 0x0)
            engineInstance.L(0x1d, 0x0)
            var dataSource: PlayerDataSource = UrlDataSource(p.player)
            if (addressInfo != null && addressInfo.source is Any) {
                if (addressInfo.source != null) {
                    dataSource = NoOpPlayerListener(p.player)
                }
            } else if (!TextUtils.isEmpty(urlKey) && !urlKey!!.startsWith("http") && !urlKey.startsWith("mdl:")) {
                dataSource = LocalUrlDataSource()
            } else if (dashInfo != null && !TextUtils.isEmpty(null)) {
                dataSource = NoOpVideoInfoListener()
            }
            p.dataSource = dataSource
            p.sourceId = p.player.getSourceId()
            SimRadar.keyScan(
                "EngineDataSourceHelper",
                "doPrepare",
                "newDataSourceHelper",
                dataSource,
                "mPlayer",
                engineInstance,
                "sourceID",
                p.sourceId
            )
            dataSource
                  .prepare(
                        engineInstance, urlKey, synchronizedMap
                  )
        }
        engine!!.LD(groupId)
        if (PlayerExperimentConfigProvider.isCustomInfoEnabled()) {
            // With custom info enabled, an empty session id falls back, when allowed, to creating
            // a session for groupId and reading it again. The id is then sent even if still empty.
            var playSessionId = EventFilter.instance.getPlaySessionId(groupId)
            if (TextUtils.isEmpty(playSessionId) && PlayerExperimentConfigProvider.isSessionFallback()) {
                val groupIdForSession = groupId
                if (PlayerExperimentConfigProvider.isCustomInfoEnabled() && !TextUtils.isEmpty(
                        groupIdForSession
                    )
                ) {
                    EventFilter.instance.setSession(
                        groupIdForSession!!, prepareOnlyFlag != 0
                    )
                }
                playSessionId = EventFilter.instance.getPlaySessionId(
                    groupId
                )
            }
            engine!!.L(
                VideoCustomInfoKey.VIDEOEVENT_CUSTOM_INFO_CUSTOM_PLAY_SESSION_ID,
                playSessionId
            )
            if (PlayerExperimentConfigProvider.isFeatureB()) {
                if (PlayerExperimentConfigProvider.isFeatureA()) EventFilter.instance.markSession(
                    playSessionId
                )
            }
        }
        // The key becomes visible to getPlayKey from here on; prepareWithMap passes null, so it
        // stays null.
        playUrlKey = playKey
        engine!!.L(0x6, 0x1)
        // Either a new adapter around the configured client is installed or null is passed
        // explicitly, so a client from an earlier prepare does not carry over.
        if (playerOptions.isFlagSet && playerOptions.networkClient != null) {
            val currentEngine = engine
            val client = playerOptions.networkClient
            currentEngine!!.L(EngineNetworkAdapter(client!!))
        } else {
            engine!!.L(null as EngineNetworkAdapter?)
        }
        if (synchronizedMap["init_start_time_ms"] != null) engine!!.LBL(
            synchronizedMap["init_start_time_ms"] as Int
        ) else engine!!.LBL(0x0)
        // Under loopFlag both loop keys are written again, with 0 when absent. These calls come
        // after those from "play_loop_start_time" and "play_loop_end_time" above.
        if (PlayerExperimentConfigProvider.loopFlag.value as Boolean) {
            if (synchronizedMap["loop_start_time_ms"] != null) engine!!.L(
                0x18,
                synchronizedMap["loop_start_time_ms"] as Int
            ) else engine!!.L(0x18, 0x0)
            if (synchronizedMap["loop_end_time_ms"] != null) engine!!.L(
                0x19,
                synchronizedMap["loop_end_time_ms"] as Int
            ) else engine!!.L(0x19, 0x0)
        }
        if (synchronizedMap["tag"] != null) engine!!.L(synchronizedMap["tag"] as String?) else engine!!.L(
            null as String?
        )
        // A missing, non-String or empty "sub_tag" falls back to "playersdk_tt".
        val subTag = synchronizedMap["sub_tag"]
        if (null != engine) {
            if (subTag is String) {
                if (!TextUtils.isEmpty(subTag)) engine!!.LB(subTag) else engine!!.LB("playersdk_tt")
            } else {
                engine!!.LB("playersdk_tt")
            }
        }
        engine!!.L(0x14c, 0x0)
        if (synchronizedMap["header_enable_video_second_frame"] != null && synchronizedMap["header_enable_video_second_frame"] as Boolean) engine!!.L(
            0x3e0,
            0x1
        )
        engine!!.L(0x6e, 0x1)
        engine!!.L(0x3, 0x1)
        engine!!.L(0xb7, 0x0)
        // indexOfKey at 0 or above means the key is present, so a stored 0 is forwarded while an
        // absent key is skipped; intConfig[0x27] alone could not tell them apart.
        if (0 <= intConfig.indexOfKey(0x27)) {
            engine!!.L(0x12d, intConfig[0x27])
            val fileSize = intConfig[48]
            // The range-size header is added only when both the value at 0x27 and the value at key
            // 48 are positive.
            if (intConfig[0x27] > 0 && 0 < fileSize) engine!!.LB(
                "X-PCDN-FRange-Size",
                fileSize.toString()
            )
        }
        val minCache = PlayerExperimentConfigProvider.minCache.value as String
        if (!TextUtils.isEmpty(minCache)) engine!!.LB("X-PCDN-MinCache", minCache)
        if (0 <= intConfig.indexOfKey(0x31)) {
            engine!!.L(0x290, intConfig[0x31])
        }
        if (0 <= intConfig.indexOfKey(0x32)) {
            engine!!.L(0x291, intConfig[0x32])
        }
        if (0 <= intConfig.indexOfKey(0x26)) {
            engine!!.L(0x1a0, intConfig[0x26])
        }
        if (0 <= intConfig.indexOfKey(0x25)) {
            engine!!.L(0x12e, intConfig[0x25])
        }
        if (0 <= intConfig.indexOfKey(0x29)) {
            engine!!.L(0x1e1, intConfig[0x29])
        }
        if (0 <= intConfig.indexOfKey(0x28)) {
            engine!!.L(0x1df, intConfig[0x28])
        }
        engine!!.L(0x14d, if (playerOptions.option333Enabled) 0x1 else 0x0)
        engine!!.L(0x261, 0x0)
        engine!!.L(0x1c, playerOptions.option28Value)
        if (synchronizedMap["key2"] != null) {
            synchronizedMap["key2"]
        }
        if (synchronizedMap["header_close_sr_reason"] != null) {
            val headerCloseSrReason = synchronizedMap["header_close_sr_reason"] as Int
            engine!!.L(0x10d9, headerCloseSrReason)
        }
        if (playerOptions.option5Enabled) {
            engine!!.L(0x5, 0x5)
        }
        // With the option on, both threshold entries must be Ints. A positive threshold below
        // duration sends "0" for X-Mem-Cache: threshold 30000 and duration 45000 give "0", and
        // 45000 and 30000 give "1". With the option off, the header is always "0".
        if (synchronizedMap["header_enable_file_io_opt"] is Boolean && synchronizedMap["header_enable_file_io_opt"] as Boolean) {
            engine!!.L(
                0x29c,
                synchronizedMap["resume_fileio_block_duration_threshold"] as Int
            )
            val videoDurationThreshold = synchronizedMap["mem_cache_video_duration_threshold"] as Int
            if (videoDurationThreshold > 0 && duration > videoDurationThreshold) engine!!.LB(
                "X-Mem-Cache",
                "0"
            ) else engine!!.LB("X-Mem-Cache", "1")
        } else {
            engine!!.L(0x29c, 0x0)
            engine!!.LB("X-Mem-Cache", "0")
        }
        if (synchronizedMap["header_bind_big_core"] is Boolean && synchronizedMap["header_bind_big_core"] as Boolean) engine!!.L(
            42081,
            0x1
        )
        // When "disable_render_audio" is true, an AudioOutput under "voice_trait" sends 3 with key
        // 0x1ae, a Long under "process_audio_addr" sends 2, and neither sends nothing. A false or
        // missing entry sends 1.
        if (synchronizedMap["disable_render_audio"] != null && synchronizedMap["disable_render_audio"] is Boolean) {
            if (synchronizedMap["disable_render_audio"] as Boolean) {
                if (synchronizedMap["voice_trait"] != null && synchronizedMap["voice_trait"] is AudioOutput) {
                    engine!!.L(0x1ae, 0x3)
                    engine!!.L(0x57e, 0x1)
                    val voiceTrait = synchronizedMap["voice_trait"] as AudioOutput
                    engine!!.L(1, AudioVoiceTrait(voiceTrait))
                } else if (synchronizedMap["process_audio_addr"] != null && synchronizedMap["process_audio_addr"] is Long) {
                    val processAudioAddr = synchronizedMap["process_audio_addr"] as Long
                    engine!!.L(0x262, 0x0)
                    engine!!.L(0x1ae, 0x2)
                    // The address is forwarded only when it is positive; 0 or a negative value
                    // skips key 0x1b8.
                    if (processAudioAddr > 0L) engine!!.L(0x1b8, processAudioAddr)
                }
            } else engine!!.L(0x1ae, 0x1)
        } else engine!!.L(
            0x1ae,
            0x1
        )
        engine!!.L(0x1fc, 0x0)
        engine!!.L(0x1e2, 0x0)
        engine!!.L(0x204, playerOptions.option516Value)
        engine!!.L(0x192, playerOptions.option402Value)
        engine!!.L(0x143, 0x0)
        engine!!.L(0x1e4, 0x1)
        engine!!.L(0x1ea, 0x0)
        // Applied only when playerOptions has a qualityConfig. For non-DASH sources, keys 0x1d9
        // and 0x1a6 are written a second time with 0 after the config values.
        val config = playerOptions.qualityConfig
        if (null != config) {
            engine!!.L(0x1d9, config.bitrateLimit)
            engine!!.L(0x1da, config.gearLimit)
            engine!!.L(0x1db, config.qualityFloor)
            engine!!.L(0x1a6, config.startLevel)
            engine!!.L(0x1a7, config.endLevel)
            engine!!.L(0xcc, config.codecHint)
            engine!!.L(0x1a8, config.mute)
            engine!!.L(0x1a9, 0x0)
            engine!!.L(0x1ab, if (dashHijackRetry) 0x1 else 0x0)
            engine!!.L(0x1d7, config.bufferLevel)
            if (isDash) {
                engine!!.L(0x139, config.checkFlag)
                engine!!.L(0x1e3, 0x0)
            } else {
                engine!!.L(0x1d9, 0x0)
                engine!!.L(0x1a6, 0x0)
                engine!!.L(0x1e3, 0x0)
            }
        }
        // "is_dash" was written at the start of this method, so this checks the isDash result; the
        // checksum is sent only for non-DASH sources with a non-empty value.
        if (synchronizedMap["is_dash"] == null || !(synchronizedMap["is_dash"] as Boolean)) {
            val checkSum = ParamUtils.getString(synchronizedMap, "header_check_sum")
            if (!TextUtils.isEmpty(checkSum)) {
                engine!!.L(0x139, 0x1)
                engine!!.L(0x296, checkSum)
            }
        }
        // renderFlag ends at 1 when "header_video_merge" is 1, whatever the texture check says.
        // Otherwise it is 1 only when use_texture_render is true and HardwareDecodeStage.check
        // passes; for example, use_texture_render true with a failing check and no merge gives 0.
        val textureRender = synchronizedMap["use_texture_render"]
        var textureRenderFlag = 0
        val useTextureRender = if (null != textureRender) (synchronizedMap["use_texture_render"] as Boolean) else false
        var renderFlag = 1
        if (useTextureRender && HardwareDecodeStage.check(intConfig, synchronizedMap)) {
            textureRenderFlag = 1
        }
        if (synchronizedMap["header_video_merge"] == null || synchronizedMap["header_video_merge"] as Int != 1) {
            renderFlag = textureRenderFlag
        }
        if (synchronizedMap["gaussian_params"] != null) {
            synchronizedMap["gaussian_params"]
        }
        engine!!.L(0xc7, renderFlag)
        engine!!.L(0x640, (PlayerExperimentConfigProvider.engineOption1600.value as Number).toInt())
        // Observers get the full map after all map-driven engine options above are applied.
        observers.setOptions(synchronizedMap)
        engine!!.LB(true)
        // Speeds within 0.01 of normal are skipped: 1.005f does nothing, while 1.25f goes to
        // setSpeed.
        if (null != playSpeed) {
            if (Math.abs(playSpeed - 1.0f) > 0.01f) setSpeed(playSpeed)
        }
        if (synchronizedMap["core_vc1_thread_num"] != null) {
            val vc1ThreadNum = synchronizedMap["core_vc1_thread_num"] as Int
            if (vc1ThreadNum > 0) engine!!.L(42321, vc1ThreadNum)
        }
        val bufferType = synchronizedMap["formater_buffer_type"]
        val bufferThreshold = synchronizedMap["formater_buffer_threshold"]
        val bufferSpeedChanged = synchronizedMap["formater_buffer_speed_changed"]
        // Each of these entries must be an Int when present; absent ones are skipped.
        if (bufferType != null) engine!!.L(0x462, bufferType as Int)
        if (bufferThreshold != null) engine!!.L(0x3e4, bufferThreshold as Int)
        if (bufferSpeedChanged != null) engine!!.L(0x3de, bufferSpeedChanged as Int)
        // Passes a null StreamSelector only for DASH with a video model and the clear flag set.
        if (isDash && videoModel != null && PlayerExperimentConfigProvider.clearStreamSelectorFlag.value as Boolean) {
            engine!!.L(null as StreamSelector?)
        }
        if (synchronizedMap["video_extra"] != null && synchronizedMap["video_extra"] is PlayAddressInfo) {
            val addressExtraInfo = (synchronizedMap["video_extra"] as PlayAddressInfo).extraInfo
            if (!TextUtils.isEmpty(addressExtraInfo)) engine!!.L(
                0x4cb,
                addressExtraInfo
            )
        }
        // Only a positive Float score is sent; 0 or a negative value is skipped.
        if (synchronizedMap["header_vq_score"] != null && synchronizedMap["header_vq_score"] is Float) {
            val vqScore = synchronizedMap["header_vq_score"] as Float
            if (vqScore > 0.0f) engine!!.L(0x4cc, vqScore)
        }
        if (PlayerExperimentConfigProvider.deviceCheckFlag.value as Boolean) {
            engine!!.L(0x502, if (DeviceCheck.isSupported(context)) 0x1 else 0x0)
        }
        // Passes whether this was a prepare-only call. configure then runs after everything has
        // been handed to the engine.
        engine!!.L(prepareOnlyFlag != 0)
        observers.configure(synchronizedMap)
    }

    /**
     * Same as prepareAsync without a play key, so playUrlKey ends null.
     */
    override fun prepareWithMap(
        videoModel: VideoModel?, map: MutableMap<String, Any?>?
    ) {
        this.prepareAsync(videoModel, null, map)
    }

    /**
     * Has three cases. Null detaches. A Surface registered to a holder is bound through that
     * holder. Any other Surface is passed directly after undoing a holder binding. notifySurface
     * and notifySurfaceBound bracket the change with the same argument, and failures are reported,
     * not thrown.
     */
    override fun setSurface(surface: Surface?) {
        try {
            if (null != engine) {
                observers.notifySurface(surface)

                if (null == surface) {
                    // A holder binding is undone through releaseSurface. Otherwise null is passed
                    // directly and lastSurface is cleared; surface itself is not changed on this
                    // path.
                    if (surfaceAttached) {
                        releaseSurface()
                    } else {
                        engine!!.L(surface as Surface?)
                        lastSurface = null
                    }
                } else {
                    val surfaceHolder = SurfaceRegistry.getSurfaceHolder(surface)
                    if (null != surfaceHolder) {
                        // With bindFlag on, the holder is rebound on every call, even for the
                        // surface already bound. With it off, the next branch rebinds only when
                        // the surface differs from the current one.
                        if (PlayerExperimentConfigProvider.bindFlag.value as Boolean) {
                            // A previously set plain surface is detached first, but only when no
                            // holder is attached.
                            if (null != lastSurface) {
                                if (!surfaceAttached) {
                                    engine!!.L(null as Surface?)
                                }
                            }
                            engine!!.L(0x263, 0x1)
                            val surfaceLevel = PlayerExperimentConfigProvider.surfaceLevel()
                            engine!!.L(0x3b6, surfaceLevel)
                            if (PlayerExperimentConfigProvider.isSurfaceFlag()) engine!!.L(0x5df, 0x1)
                            engine!!.L(surfaceHolder)
                            lastSurface = null
                            this.surface = surface
                            surfaceAttached = true
                        } else if (surface != this.surface) {
                            if (null != lastSurface) {
                                if (!surfaceAttached) {
                                    engine!!.L(null as Surface?)
                                }
                            }
                            engine!!.L(0x263, 0x1)
                            val surfaceLevel = PlayerExperimentConfigProvider.surfaceLevel()
                            engine!!.L(0x3b6, surfaceLevel)
                            if (PlayerExperimentConfigProvider.isSurfaceFlag()) engine!!.L(0x5df, 0x1)
                            engine!!.L(surfaceHolder)
                            lastSurface = null
                            this.surface = surface
                            surfaceAttached = true
                        }
                    } else {
                        // An existing holder binding is undone before the plain surface goes in,
                        // which leaves surface null and surfaceAttached false.
                        if (null != this.surface && surfaceAttached) {
                            releaseSurface()
                        }
                        engine!!.L(surface)
                        lastSurface = surface
                        this.surface = null
                        surfaceAttached = false
                    }
                }
                observers.notifySurfaceBound(surface)
            }
        } catch (exception: Exception) {
            PlayerException(exception)
            PlayerKitAppContext.report()
        }
    }

    /**
     * Passes the holder straight to the engine without updating surface, lastSurface or
     * surfaceAttached.
     */
    override fun setSurfaceHolder(holder: SurfaceHolder?) {
        try {
            if (engine != null) {
                engine!!.L(holder)
            }
        } catch (exception: Exception) {
            PlayerException(exception)
            val arrayOfObject = arrayOfNulls<Any>(1)
            arrayOfObject[0] = holder
            PlayerKitAppContext.report()
        }
    }

    /**
     * Forwards the tag only when an engine exists; nothing is stored locally.
     */
    override fun setTag(str: String?) {
        if (engine != null) {
            engine!!.LC(str)
        }
    }

    override fun prepareWithKey(
        playKey: String?, map: MutableMap<String, Any?>?
    ) {
        this.prepareAsync(null, playKey, map)
    }

    /**
     * Keeps the engine when forceRelease is false and either intConfig[0x22] is 1 or
     * firstFrameTracker.flag is set; otherwise the engine is torn down and rebuilt by initEngine,
     * so beforeCreate and notifyInit fire again. forceRelease true always rebuilds.
     */
    override fun reset(forceRelease: Boolean) {
        var isLoop = false
        val objArray = arrayOfNulls<Any>(2)
        objArray[0] = engine
        objArray[1] = groupId
        SimRadar.keyScan("TTPlayer", "reset", *objArray)
        // Runs before either path, so it reaches the engine that is about to be kept or discarded.
        engine!!.L(createPlaybackParams(-1.0f))
        if (!forceRelease && (intConfig[0x22] == 0x1 || firstFrameTracker.flag)) isLoop =
              true
        observers.notifyReset(isLoop)
        if (!isLoop) {
            engine!!.L(null as EngineListener?)
            releaseSurface()
            SimRadar.traceGroup("VIDEO@$groupId")
            engine!!.LC()
            engine!!.L(null as Surface?)
            // Clearing the field lets initEngine pass its early-return check and build a new
            // engine.
            engine = null
            this.initEngine()
        } else {
            // The kept engine gets the same call pause makes, then its surface is detached.
            engine!!.LBL()
            releaseSurface()
            engine!!.L(null as Surface?)
        }
        // Both paths clear the play key before observers learn which path was taken.
        playUrlKey = null
        observers.notifyResetDone(isLoop)
    }

    /**
     * Writes 1 with key 0x64, the key prepareAsync set to 0 for prepare-only calls, then passes
     * false to the engine. The observer hooks bracket both calls.
     */
    override fun resume() {
        SimRadar.traceGroup("VIDEO@$groupId")
        SimRadar.traceGroup("VIDEO@$groupId")
        observers.beforeResume()
        engine!!.L(0x64, 0x1)
        engine!!.L(false)
        observers.afterResume()
    }

    /**
     * Does nothing without an engine, because the safe call skips it.
     */
    override fun setSpeed(speed: Float) {
        engine?.L(createPlaybackParams(speed))
    }

    /**
     * Works only when the mode flag is 1. It writes the same keys as setQuality, but sends the raw
     * audioMode instead of fixed values.
     */
    override fun setAudioMode(audioMode: Int) {
        if (1 == PlayerExperimentConfigProvider.audioModeFlag()) {
            val currentEngine = observerHub.player.getEngine()
            if (null != currentEngine) {
                currentEngine.L(0x232, 0x1)
                currentEngine.L(0x23a, audioMode)
                currentEngine.L(0x233, audioMode)
            }
        }
    }

    override fun setLooping(looping: Boolean) {
        if (engine != null) {
            engine!!.LC(looping)
        }
    }

    /**
     * Observer hooks fire even when there is no engine or the engine call throws. pendingPrepare
     * is cleared afterwards in every case.
     */
    override fun pause() {
        observers.beforePause()
        try {
            if (engine != null) {
                engine!!.LBL()
            }
        } catch (exception: Exception) {
            PlayerException(exception)
            PlayerKitAppContext.report()
        }
        observers.afterPause()
        pendingPrepare = false
    }

    /**
     * beforeStart and afterStart fire whether or not the engine call runs or succeeds.
     */
    override fun start() {
        observers.beforeStart()
        try {
            if (null != engine) {
                SimRadar.traceGroup("VIDEO@$groupId")
                engine!!.LB()
            }
        } catch (exception: Exception) {
            PlayerException(exception)
            PlayerKitAppContext.report()
        }
        observers.afterStart()
    }

    /**
     * Runs the same teardown calls as reset's full-release path, but keeps the engine field and
     * does not rebuild it.
     */
    override fun prepareAndPlay() {
        observers.beforePrepareAndPlay()
        try {
            engine!!.L(null as EngineListener?)
            releaseSurface()
            SimRadar.traceGroup("VIDEO@$groupId")
            engine!!.LC()
        } catch (exception: Exception) {
            PlayerException(exception)
            PlayerKitAppContext.report()
        }
        observers.afterPrepareAndPlay()
    }

    /**
     * Returns -1.0f when no engine exists.
     */
    override fun getVideoAspect(): Float {
        return if (null != engine) engine!!.LFFFF() else -1.0f
    }

    override fun getPlaybackSpeed(): Float {
        return playbackSpeed
    }

    override fun markPending() {
        if (!canUseNativeSeek()) return
        pendingPrepare = true
    }

    /**
     * Requires an API level below 26 and the hardware-decode flag; on newer API levels it is
     * always false.
     */
    override fun canUseNativeSeek(): Boolean {
        return Build.VERSION.SDK_INT < 0x1a && configChecker.flag
    }

    override fun isNativeSeekEnabled(): Boolean {
        return configChecker.flag
    }

    /**
     * The same engine getter gives 1 for playing and 2 for paused; isPausedState uses the 2.
     */
    override fun isPlayingState(): Boolean {
        return null != engine && engine!!.LIIIIZZ() == 0x1
    }

    override fun isFinishedState(): Boolean {
        return playerOptions.finishedStateFlag
    }

    override fun isPausedState(): Boolean {
        return null != engine && engine!!.LIIIIZZ() == 0x2
    }

    override fun isBuffering(): Boolean {
        // Uses a different getter from the play state; 2 there means buffering.
        return null != engine && engine!!.LIIIJJLL() == 0x2
    }

    /**
     * Writes key 0x1b and then goes through start, so start's observer hooks also fire.
     */
    override fun seekToStart() {
        if (engine == null) {
            return
        }
        engine!!.L(0x1b, 0x1)
        this.start()
    }

    override fun isPrepared(): Boolean {
        if (engine == null) {
            return false
        }
        return engine!!.LFFL()
    }

    override fun isPlayingNow(): Boolean {
        if (engine == null) {
            return false
        }
        return engine!!.LIII()
    }

    /**
     * callPlaybackTime chooses between LD and LIIIL. Any exception, or no engine, gives 0.
     */
    override fun getCurrentPosition(): Long {
        if (engine != null) {
            try {
                return if (callPlaybackTime) engine!!.LD().toLong() else engine!!.LIIIL().toLong()
            } catch (exception: Exception) {
            }
        }
        return 0
    }

    /**
     * Returns 1073741823 (2^30 - 1) when there is no engine or the call throws.
     */
    override fun getDuration(): Long {
        try {
            if (engine != null) {
                return engine!!.LIIIIZ().toLong()
            }
        } catch (exception: Exception) {
        }
        return 1073741823
    }

    override fun getPlayKey(): String? {
        return playUrlKey
    }

    /**
     * Uses metrics cached on the stats handler, else asks the engine. When metrics exist, six keys
     * are recorded and a new FrameStats replaces info.stats. The same info object is stamped with
     * startTime and returned on each call, so callers share it.
     */
    override fun getFrameStats(): FirstFrameInfo? {
        val statsHandler = firstFrameStatsHandler
        val currentEngine = statsHandler.player.getEngine()
        if (null != currentEngine) {
            var perfMetrics = statsHandler.metrics
            if (perfMetrics == null) {
                perfMetrics = currentEngine.LB(0)
            }
            if (perfMetrics != null) {
                val stats = FrameStats()
                perfMetrics.record("ffr_read_head_duration")
                perfMetrics.record("ffr_read_first_data_duration")
                perfMetrics.record("ffr_decode_duration")
                perfMetrics.record("ffr_render_duration")
                perfMetrics.record("ffr_playback_buffering_duration")
                perfMetrics.record("ffr_prender_duration")
                statsHandler.info.stats = stats
            }
        }
        statsHandler.info
              .startTime = statsHandler.startTime
        return statsHandler.info
    }

    /**
     * Leaves the engine field set; only reset's full-release path clears and replaces it.
     */
    override fun releaseEngine() {
        if (engine != null) {
            engine!!.L(true, 0x0)
        }
    }

    override fun getSurfaceFrame(): Surface? {
        return if (engine != null) engine!!.LF() else null
    }

    /**
     * Returns six ints for the view behind the current surface: screen x, screen y, width, height,
     * 1 when visible, and 1 when the surface is valid. A visible 1080x1920 view at (0, 120) with a
     * valid surface gives [0, 120, 1080, 1920, 1, 1]. With no surface or no registered view, all
     * six stay 0.
     */
    override fun getBitrateLevels(): IntArray {
        val result = IntArray(0x6)
        val holderSurface = this.surface
        val plainSurface = this.lastSurface
        if (holderSurface != null) {
            val view: View? = SurfaceRegistry.surfaceViews[holderSurface]
            if (view != null) {
                val location = IntArray(0x2)
                view.getLocationOnScreen(location)
                result[0x0] = location[0x0]
                result[0x1] = location[0x1]
                result[0x2] = view.width
                result[0x3] = view.height
                // Only View.VISIBLE (0) counts as visible; INVISIBLE and GONE both give 0.
                result[0x4] = if (view.visibility != 0x0) 0x0 else 0x1
                result[0x5] = if (holderSurface.isValid) 0x1 else 0x0
            }
        } else if (plainSurface != null) {
            val view: View? = SurfaceRegistry.textureViews[plainSurface]
            if (view != null) {
                val location = IntArray(0x2)
                view.getLocationOnScreen(location)
                result[0x0] = location[0x0]
                result[0x1] = location[0x1]
                result[0x2] = view.width
                result[0x3] = view.height
                result[0x4] = if (view.visibility != 0x0) 0x0 else 0x1
                result[0x5] = if (plainSurface.isValid) 0x1 else 0x0
            }
        }
        return result
    }

    override fun supportsSelection(): Boolean {
        return PlayerExperimentConfigProvider.isSelectionSupported()
    }

    override fun getEngine(): TTVideoEngine? {
        return engine
    }

    override fun getSourceId(): String? {
        return groupId
    }

    override fun getRenderer(): TTPlayerEventCallback? {
        return renderer
    }

    override fun getIntConfig(): SparseIntArray {
        return intConfig
    }

    override fun getObjectConfig(): SparseArray<Any> {
        return objectConfig
    }

    override fun getPlayerOptions(): PlayerOptions {
        return playerOptions
    }

    /**
     * Starts from the observers' map when one exists and adds the data source helper's entries;
     * putAll lets the helper's values replace any with the same key.
     */
    override fun getDebugInfo(): Map<String, String> {
        val debugInfo: MutableMap<String, String>? = observers.getDebugInfoMap()
        val map = if (debugInfo != null) debugInfo else java.util.HashMap()
        val extraInfo = dataSourceHelper.getDebugInfoMap()
        if (extraInfo != null) {
            map.putAll(extraInfo)
        }

        return map
    }

    override fun getPlayEndInfo(): Map<String, String>? {
        return observers.getPlayEndMap()
    }

    override fun getBlockInfo(): Map<String, String>? {
        return observers.getBlockMap()
    }

    override fun getPlayFailInfo(): Map<String, String>? {
        return observers.getPlayFailMap()
    }

    override fun getPlayQualityInfo(): Map<String, String>? {
        return observers.getPlayQualityMap()
    }

    override fun getGroupId(): String? {
        return groupId
    }

    /**
     * renderer is never null through setRenderer, so the callback always reaches at least a
     * NoOpCallback.
     */
    override fun onCompletion(completed: Boolean) {
        renderer!!.onCompletion(completed)
    }

    /**
     * Includes only the engine reference, which is "null" while no engine exists.
     */
    override fun toString(): String {
        val localStringBuilder = StringBuilder()
        localStringBuilder.append("TTPlayer{mPlayer=")
        localStringBuilder.append(engine)
        localStringBuilder.append("}")
        return localStringBuilder.toString()
    }
}
