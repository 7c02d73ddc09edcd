/*
 * Finds, downloads and decodes per-language lang.json packages delivered through the Gecko
 * resource service. downloadLanguage builds a channel key from the language. It reuses a file
 * already present when allowed, and otherwise asks the update client to check that channel,
 * handing install work to scheduleLanguageInstall. On the read side, getLanguageByteBuffer turns a
 * resource into a ByteBuffer and caches each intermediate form (string, JSONObject, buffer) in the
 * request's extras map, so repeat calls return early. The language normalization state sits in
 * volatile fields shared across threads.
 */
package app.feed

import android.os.Looper
import app.lambda.RunnableWrapper
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.ss.android.ugc.aweme.mini_gecko.GeckoManagerService
import com.ss.android.ugc.aweme.mini_gecko_api.IGeckoManagerService
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.text.Charsets

object LanguageStorage {
    /**
     * The client is created on the first access of settings, and later reads reuse it.
     */
    @JvmField
    val settingsHolder = lazy { GeckoClientHolder.geckox_client }

    @JvmStatic
    val settings: GeckoClient?
        get() = settingsHolder.value

    @Volatile
    @JvmField
    var languageInitialized = false

    @Volatile
    @JvmField
    var fallbackToEnglish = true

    @Volatile
    @JvmField
    var lastUpdateTime: Long = 0

    @JvmStatic
    fun normalizeLanguage(language: String): String {
        // The first call only marks initialization and returns its input; later calls return the
        // input while fallbackToEnglish is true and "en" otherwise.
        if (languageInitialized) {
            return if (fallbackToEnglish) language else "en"
        }
        languageInitialized = true
        fallbackToEnglish = true
        return language
    }

    @JvmStatic
    fun buildCacheKey(language: String): String {
        // The key is a fixed prefix followed by the mapped language id; it serves both as the
        // Gecko channel target and as the name used to find the on-disk directory.
        val langId = LanguageCodeMapper.mapLanguageCode(language)
        return "3426__86128__$langId"
    }

    @JvmStatic
    fun getAppLanguage(): String {
        val service = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false)
        val language = service?.appLanguage?.lowercase(Locale.ROOT) ?: "en"
        return normalizeLanguage(language)
    }

    /** The language whose lang.json is read: the app language, normalized. */
    @JvmStatic
    fun resolve(): String = getAppLanguage()

    @JvmStatic
    fun resolveLanguageFile(language: String?, geckoManager: IGeckoManagerService?): String? {
        // Returns null when there is no Gecko manager or no matching resource directory, so
        // callers treat the file as absent.
        geckoManager ?: return null
        val rootDir = geckoManager.rootDir
        val resourceDir = ResourcePaths.findResourceDir(
            File(rootDir),
            geckoManager.accessKey,
            language
        ) ?: return null
        return resourceDir + File.separator + "lang.json"
    }

    @JvmStatic
    fun downloadLanguage(
        channel: String,
        language: String,
        updatePriority: Int,
        force: Boolean,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        System.currentTimeMillis()

        // Without a Gecko manager the failure callback runs at once and nothing is requested.
        val geckoManager = GeckoManagerService.getInstance() ?: run {
            onFailure?.invoke()
            return
        }

        lastUpdateTime = System.currentTimeMillis()
        val config = geckoManager.geckoConfig
        val cacheKey = buildCacheKey(language.lowercase(Locale.ROOT))
        val languageFile = resolveLanguageFile(cacheKey, geckoManager)
        var downloaded = false

        // A covered file already on disk is installed right away, and unless force is set, success
        // is reported without any update check. With force the check still runs, but downloaded
        // stays true, so the start event is not logged.
        if (languageFile != null && CoverSettings.isCovered(languageFile)) {
            downloaded = true
            if (!force) {
                scheduleLanguageInstall(channel, cacheKey, languageFile, false)
                onSuccess?.invoke()
                return
            }
        }

        val channels = LinkedHashMap<String, List<CheckRequestBodyModel.TargetChannel>>()
        channels[channel] = mutableListOf(CheckRequestBodyModel.TargetChannel(cacheKey))
        if (!downloaded) {
            val eventParams = EventParams()
            eventParams.put("language_channel", cacheKey)
            EventLoggerKt.logEventParams("lynx_download_language_start", eventParams.params)
        }

        val updateParams = OptionCheckUpdateParams()
        val rootDir = geckoManager.rootDir
        // The listener carries the channel, the key and the callbacks; downloaded tells the holder
        // whether a local copy was already installed.
        updateParams.listener = LanguageListener(channel, cacheKey, DownloadCallbackHolder(downloaded, onFailure, channel, onSuccess))
        updateParams.enableThrottle = false
        updateParams.updatePriority = updatePriority

        UpdateClient.dispatchCheckUpdate(config, "default", channels, updateParams)
    }

    @JvmStatic
    fun reportDownloadResult(channel: String, isSuccess: Boolean) {
        val eventParams = EventParams()
        eventParams.put("language_channel", channel)
        eventParams.put("is_success", if (isSuccess) 1 else 0)
        EventLoggerKt.logEventParams("lynx_download_language_result", eventParams.params)
    }

    @JvmStatic
    fun scheduleLanguageInstall(channel: String, language: String, filePath: String, retry: Boolean) {
        System.currentTimeMillis()
        val runnable = LanguageResourceUpdater(channel, language, filePath, retry)

        // On the main thread the installer is posted to a background executor; on any other thread
        // it runs synchronously before this method returns.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            TaskExecutor.execute(
                RunnableWrapper(runnable, 11),
                ExecutorProvider.get(),
                null
            )
        } else {
            runnable.run()
        }
    }

    @JvmStatic
    fun getLanguageJsonObject(request: GeckoChannel): JSONObject? {
        return request.extras["language_json_object"] as? JSONObject
    }

    @JvmStatic
    fun setLanguageJsonObject(json: JSONObject?, request: GeckoChannel) {
        if (json == null) return
        request.extras["language_json_object"] = json
    }

    @JvmStatic
    fun getLanguageJsonString(request: GeckoChannel): String? {
        return request.extras["language_json_string"] as? String
    }

    @JvmStatic
    fun getLanguageByteBuffer(resource: GeckoResource): ByteBuffer? {
        // Tries the cheaper cached forms first: a stored buffer, then a parsed JSONObject, then a
        // stored string, and only then the resource bytes read as UTF-8. Later stages write their
        // results back into extras, so a second call usually returns at the first check.
        val request = resource.request
        val buffer = request.extras["language_byte_buffer"] as? ByteBuffer
        if (buffer != null) {
            return buffer
        }

        val jsonObject = getLanguageJsonObject(request)
        if (jsonObject != null) {
            return buildLanguageBuffer(jsonObject, resource)
        }

        val jsonString = getLanguageJsonString(request)
        if (jsonString != null) {
            return decodeLanguageBuffer(jsonString, resource)
        }

        return resource.readBytes()?.let { decodeLanguageBuffer(String(it, Charsets.UTF_8), resource) }
    }

    @JvmStatic
    fun buildLanguageBuffer(json: JSONObject?, resource: GeckoResource): ByteBuffer? {
        json ?: return null
        val obj = JSONObject()
        // The language JSON is wrapped under a "theme" key before conversion, so {"a":"b"} is
        // built as {"theme":{"a":"b"}}.
        obj.put("theme", json)

        val data = LanguageByteBuilder.build(obj)
        val request = resource.request
        // A null result is not cached, so a failed build is tried again on the next call.
        if (data != null) {
            request.extras["language_byte_buffer"] = data
        }
        return data
    }

    @JvmStatic
    fun decodeLanguageBuffer(jsonString: String?, resource: GeckoResource): ByteBuffer? {
        jsonString ?: return null
        // Malformed JSON yields null; setLanguageJsonObject ignores null, and buildLanguageBuffer
        // then returns null as well.
        val jsonObject = try {
            JSONObject(jsonString)
        } catch (e: Throwable) {
            null
        }
        setLanguageJsonObject(jsonObject, resource.request)
        return buildLanguageBuffer(jsonObject, resource)
    }

    @JvmStatic
    fun readStreamBytes(stream: InputStream?): ByteArray? {
        stream ?: return null
        // A failed read still closes the stream before returning null.
        val buffer = try {
            val bytes = stream.readBytes()
            stream.close()
            bytes
        } catch (e: Throwable) {
            StreamCloser.close(stream)
            return null
        }
        StreamCloser.close(stream)
        return buffer
    }

    @JvmStatic
    fun findLanguageResource(request: GeckoChannel): GeckoResource? {
        // Without a file name for the channel, or without a Gecko client, there is no resource.
        val fileName = ChannelDescriptor.getFileName(request) ?: return null
        return settings?.getResource(fileName)
    }

    @JvmStatic
    fun loadLanguageString(resource: GeckoResource): String? {
        val cached = getLanguageJsonString(resource.request)
        if (cached != null) {
            return cached
        }

        val bytes = resource.readBytes() ?: return null
        val content = String(bytes, Charsets.UTF_8)
        // The decoded text is stored in the request's extras, so later calls skip reading the
        // file.
        resource.request.extras["language_json_string"] = content
        return content
    }

    @JvmStatic
    fun dispatchLanguage(resource: GeckoResource) {
        settings?.decodeResource(resource)
    }
}
