/*
 * Plays one audio source through a TTVideoEngine and relays engine events to a PlayerCallback.
 * setSrcAsync parses the source JSON on playerThread when one exists, otherwise on the main
 * thread. It creates the engine on first use and hands the parsed XAudioSrc to srcLoader, whose
 * result becomes playerModel and preparedSrc. Engine play-state changes update playState, and
 * while playState is 1 a main-thread loop reports progress every updateIntervalMs. pause, stop and
 * reset record state and forward to the engine; setSrc does nothing while state is 4.
 */
package app.feed

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import com.bytedance.ies.xelement.audiott.bean.XAudioSrc
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lynx.tasm.base.LLog
import com.ss.ttvideoengine.TTVideoEngine

/**
 * Registers itself as both PlayerListener and EngineListener on each engine it creates, so engine
 * callbacks arrive in the overrides below.
 */
internal class AudioPlayer(private val context: Context) : PlayerListener, EngineListener {
    private var engine: TTVideoEngine? = null

    private var src: XAudioSrc? = null

    /**
     * Holds the source the loader's callback last returned, while src holds the last parsed one;
     * getPreparedSongId reads this field.
     */
    private var preparedSrc: XAudioSrc? = null

    private var playerModel: PlayerModel? = null

    private var callback: PlayerCallback? = null

    private var looping = false

    private var muted = false

    /**
     * Volatile so a write from pause, stop or reset is visible to setSrc, which may run on
     * playerThread.
     */
    @Volatile
    private var state = 0

    /*actual player state*/

    private var playState = 0

    /**
     * Each pair goes to engine.LB on the live engine and again on every engine createEngine builds
     * later.
     */
    private var engineOptions: Map<String, String>? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Read only when setSrc creates the engine: "light" selects engine type 2, and any other value
     * selects 0.
     */
    var playerType = "default"

    private val gson: Gson by lazy { Gson() }

    var srcLoader: SrcLoader<XAudioSrc, PlayerModel> = AudioSrcLoader(context)

    var updateIntervalMs = 500

    /**
     * Copied into the construction options as enable_looper, so later changes do not reach an
     * existing engine.
     */
    var enableLooper = true

    private var playerThread: HandlerThread? = null

    /**
     * With useThread true, starts a HandlerThread that setSrcAsync posts to; otherwise
     * playerThread stays null and setSrc runs on the main looper.
     */
    constructor(context: Context, useThread: Boolean) : this(context) {
        if (useThread) {
            playerThread = HandlerThread("AudioEnginePlayerThread").apply {
                start()
            }
        }
    }

    private fun createEngine(type: String): TTVideoEngine {
        val playerType =
            when (type) {
                "light" -> {
                    2
                }
                else -> {
                    0
                }
            }

        LLog.L(
          2,
          "AudioEnginePlayer",
          "createTypedPlayer: $type",
        )

        val options = hashMapOf<String, Any?>()
        options["enable_looper"] = enableLooper
        val engine = TTVideoEngine(context.applicationContext, playerType, options)
        engine.L(this as PlayerListener)
        engine.L(this as EngineListener)

        engine.L("AudioEnginePlayer")

        // Carries the current muted flag over to the new engine.
        engine.LC(muted)

        engine.L(160, 1)
        engine.L(480, 1)
        engine.L(402, 1)
        engine.L(27, 1)
        engine.L(416, 0)
        engine.L(314, 1)
        engine.L(28, 6)
        engine.L(18, 1)
        engine.L(415, 1)
        engine.L(0, 10)
        engine.L(480, 1)

        engine.LB(true)

        // Options from applyEngineOptions are applied after the fixed settings above.
        engineOptions?.forEach { (key, value) ->
            engine.LB(key, value)
        }

        return engine
    }

    override fun onEngineCreated(engine: TTVideoEngine?) {
    }

    override fun onMuteStateChanged(engine: TTVideoEngine?) {
        callback?.onMuteChanged(muted)
    }

    private fun setSrc(data: String) {
        LLog.L(2, "AudioEnginePlayer", "setSrc: $data")
        // Returns before creating the engine or parsing anything.
        if (state == 4) {
            return
        }
        if (engine == null) {
            engine = createEngine(playerType)
        }

        // On malformed JSON, src keeps its previous value and nothing is loaded.
        try {
            src = gson.fromJson(data, XAudioSrc::class.java)
            callback?.onSrcStatus(0)
        } catch (e: JsonSyntaxException) {
            callback?.onError(-2, "src json format error")
            return
        }
        // The loader reports back with a source and a model; both are stored even when the model
        // is null or has an empty playUrl, which is reported as error -3.
        srcLoader.load(src) { src, model ->
            playerModel = model
            preparedSrc = src
            if (model == null || !model.hasPlayUrl()) {
                callback?.onError(-3, "prepare audio source failed.")
            }
        }
    }

    /**
     * Sends engine.LD() to onProgress and reposts itself every updateIntervalMs, ending on its own
     * once the engine is null or playState leaves 1; with 500 ms that is about two reports a
     * second.
     */
    private fun reportProgress() {
        val engine = engine ?: return
        if (playState != 1) return
        val time = engine.LD()
        callback?.onProgress(time)
        handler.postAtTime({ reportProgress() }, this, (SystemClock.uptimeMillis() + updateIntervalMs))
    }

    /**
     * Always posts, even when called on the target thread, so setSrc runs after the caller
     * returns.
     */
    fun setSrcAsync(data: String) {
        playerThread?.looper?.let { looper ->
            Handler(looper).post {
                setSrc(data)
            }
            return
        }
        Handler(Looper.getMainLooper()).post {
            setSrc(data)
        }
    }

    /**
     * Reports 4 first; then, unless state is 5 or playState is already 1, sets playState to 1 and
     * restarts progress, so listeners see 4 followed by 1.
     */
    override fun onEnded() {
        callback?.onPlayStateChanged(4)
        if (state != 5 && playState != 1) {
            playState = 1
            reportProgress()
            callback?.onPlayStateChanged(playState)
        }
    }

    fun getSongId(): String {
        return src?.songId ?: ""
    }

    /**
     * Repeated codes are dropped; on a change to a code other than 1, reportProgress returns at
     * once.
     */
    override fun onPlayStateChanged(stateCode: Int) {
        if (playState != stateCode) {
            playState = stateCode
            reportProgress()
            callback?.onPlayStateChanged(playState)
        }
    }

    override fun onLoadingChanged(loading: Int) {
    }

    override fun onBuffering(bufferingRate: Int) {
        callback?.onBufferingUpdate(bufferingRate)
    }

    /**
     * Null events are dropped, and a null description becomes an empty string.
     */
    override fun onError(event: ErrorEvent?) {
        if (event != null) {
            callback?.onError(event.code, event.description ?: "")
        }
    }

    /**
     * Primitives keep their string form, while objects and arrays become JSON text, e.g.
     * {"a":1,"b":[2]} gives a="1" and b="[2]"; malformed JSON leaves engineOptions as it was.
     */
    fun applyEngineOptions(data: String) {
        try {
            engineOptions =
                gson.fromJson<Map<String, JsonElement>>(data, object : TypeToken<Map<String, JsonElement>>() {}.type)
                    ?.mapValues { if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
            engineOptions?.forEach { (key, value) ->
                engine?.LB(key, value)
            }
        } catch (e: JsonSyntaxException) {
        }
    }

    /**
     * The callback is never invoked when no engine exists yet.
     */
    fun queryProperty(keyId: Int, callback: (Boolean) -> Unit) {
        engine?.L(keyId) { callback(it) }
    }

    fun getPreparedSongId(): String {
        return preparedSrc?.songId ?: ""
    }

    fun pause() {
        state = PAUSED
        // The engine call is skipped until a model has been loaded, but state is recorded either
        // way.
        if (playerModel != null) {
            engine?.LCCII()
        }
    }

    fun stop() {
        state = STOPPED
        engine?.LBL()
    }

    fun reset() {
        state = RESET
        engine?.LB()
    }

    override fun onVideoEngineInfos(info: EngineInfo) {
    }

    companion object {
        private const val PAUSED = 1
        private const val STOPPED = 2
        private const val RESET = 3
    }
}
