/*
 * Resolves a template URI to a file in the offline package store. load works out the channel and
 * relative path, then takes one of three routes. A cached package version on disk is served
 * immediately. The backup-CDN and built-in routes only record a reason and return false. Otherwise
 * an update request goes out, and its ChannelUpdateListener serves the file when a version
 * arrives. fillResult and failWith write the outcome and elapsed time into the request, and
 * buildResPath defines the on-disk layout. A true return means the loader has taken the request,
 * answering now or through the listener.
 */
package app.feed

import android.content.Context
import android.net.Uri
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.ies.abmock.SettingsManager
import java.io.File

class GeckoResourceLoader(var context: Context, @JvmField val store: BundleResourceCache) : UriLoader {
    companion object {
        @JvmStatic
        fun buildResPath(channel: String, version: Long, accessKey: String): String {
            val separator = File.separator
            return "${GeckoManager.getGeckoDirPath()}${separator}${GeckoManager.getGeckoAccessKey()}${separator}${channel}${separator}${version}${separator}res${separator}${accessKey}"
        }

        @JvmStatic
        fun fillResult(
            result: TemplateResourceRequest,
            file: File,
            fc: StopWatch,
            fx: Boolean,
            sourceType: ResourceSource,
            version: Long
        ) {
            result.filePath = file.absolutePath
            result.resourceType = CacheType.DISK
            result.finished = fx
            result.sourceType = sourceType
            // The version argument is stored in startTime.
            result.startTime = version
            result.performanceMetrics.timing?.put("g_total", fc.elapsedMillis)
        }

        @JvmStatic
        fun failWith(
            result: TemplateResourceRequest,
            reason: String,
            fc: StopWatch,
        ) {
            // The reason text is written into mimeType, and the elapsed time is recorded under
            // "g_total", as in fillResult.
            result.mimeType = reason
            result.performanceMetrics.timing?.put("g_total", fc.elapsedMillis)
        }

    }

    override fun load(
        uri: Uri,
        result: TemplateResourceRequest,
        onLoad: (ResourceHolder) -> Unit,
        onError: (Throwable) -> Unit
    ): Boolean {
        val t3 = StopWatch()
        // Each early exit records a reason and returns false without calling onLoad or onError.
        if (!OfflineResources.geckoSetting.enableGecko) {
            failWith(result, "gecko disable", t3)
            return false
        }
        if (HybridResourceFileUtils.isValidVersion(uri.host)) {
            failWith(result, "Ip address invalidate", t3)
            return false
        }

        val surlDto = SurlLinkParser.findSurlTarget(uri)
        var channel = surlDto?.channel as String?
        var path: String? = uri.host + uri.path
        if (channel != null) {
            val dto = OfflineResourceLoader.resolveKey(
                channel,
                "$channel/${surlDto?.version}"
            )
            channel = dto.name
            path = dto.url
        }

        val resourceName = OfflineResources.relativePath(
            channel,
            path
        )
        // Both the channel and the relative path are required, although the message names only the
        // channel.
        if (channel == null || resourceName == null) {
            failWith(result, "channel is null", t3)
            return false
        }
        ResourceUtils.reportPageView(uri.toString(), channel)

        // The check request maps the configured access key to a one-item list holding this
        // channel; every update call below reuses it.
        var c = mutableMapOf<String, List<CheckRequestBodyModel.TargetChannel>>()
        c[GeckoManager.getGeckoAccessKey()] = listOf(CheckRequestBodyModel.TargetChannel(channel))

        // A non-null, non-negative version means a package for the channel is already on disk.
        val version = OfflineResources.getCachedVersion(channel, path)

        // Always computed, but its result is read only when no cached version exists.
        val useResourceLoader =
            OfflineResourceLoader.loadOfflineResource(context, "$channel${File.separator}$resourceName")

        if (version != null && version >= 0) {
            val resPath = buildResPath(channel, version, resourceName)
            val file = File(resPath)
            // A missing or unreadable file reports onError, yet load still returns true and the
            // update check below still runs.
            if (file.exists()) {
                val data = HybridResourceFileUtils.readFileBytes(file)
                if (data != null) {
                    store.putFile(uri.toString(), file)
                    result.finished = true
                    fillResult(result, file, t3, true, ResourceSource.GECKO, version)
                    onLoad.invoke(HybridResourceFileUtils.wrapStream(uri, file.inputStream(), ResourceSource.GECKO))
                    ResourceUtils.reportPreload(
                        uri.toString(),
                        channel,
                        "gecko",
                        true,
                        true,
                        null
                    )
                } else {
                    val msg = "[Gecko] $resPath file not readable"
                    failWith(result, msg, t3)
                    onError.invoke(GeckoException(msg))
                }
            } else {
                val msg = "[Gecko] $resPath file not exists"
                failWith(result, msg, t3)
                onError.invoke(GeckoException(msg))
            }
            // An update check is sent only when addChannelIfAbsent returns true.
            var addSuc = GeckoManager.addChannelIfAbsent(channel);
            if (addSuc) {
                GeckoManager.getGeckoService()
                    .checkUpdate(c)
            }
            return true
        } else {
            // On this route the channel is registered either way, and the return value is ignored.
            GeckoManager.addChannelIfAbsent(channel);
            // With backup CDN enabled, an update is requested but this load still returns false.
            if (OfflineResources.geckoSetting.enableBackupCdn) {
                GeckoManager.getGeckoService()
                    .checkUpdate(c)
                failWith(result, "enable backup Cdn", t3)
                return false
            }

            if (useResourceLoader) {
                ResourceUtils.reportPreload(
                    uri.toString(),
                    channel,
                    "build_in",
                    true,
                    true,
                    null
                )

                // The flag comes from a lazy setting when the experiment flag is on; otherwise it
                // comes from SettingsManager with a default of false.
                val useRemoteGeckoResourceSettingForBuiltin = if (ExperimentFlags.isEnabledFlag())
                    CheckRemoteGeckoResourceSettings.settingLazy.value as Boolean
                else {
                    SettingsManager.L()
                    SettingsManager.L("check_remote_gecko_resource", false)
                }

                // When true, an update check is scheduled 5000 ms later and the built-in copy is
                // refused; when false, the reason recorded tells the caller to use the built-in
                // resource.
                if (useRemoteGeckoResourceSettingForBuiltin) {
                    TaskExecutor
                        .schedule(5000L)
                        .then {
                            GeckoManager.getGeckoService()
                                .checkUpdate(c)
                        }
                    failWith(
                        result,
                        "has build in template, but should use remote gecko resource",
                        t3,
                    )
                    return false
                }

                failWith(result, "should use build in resource", t3)
                return false
            }

            val updateCallback3Channel = channel;

            // Reached only when there is no cached version, backup CDN is off and no built-in
            // resource was found.
            val ad = ChannelUpdateListener(
                updateCallback3Channel,
                { version: Long ->
                    // a newer package arrived for this channel; serve it from disk
                    val updatedPath = buildResPath(updateCallback3Channel, version, resourceName)
                    val file = File(updatedPath)
                    // The file must exist and be readable; the bytes are read only as a check, and
                    // a new stream is opened for onLoad.
                    if (file.exists() && HybridResourceFileUtils.readFileBytes(file) != null) {
                        store.putFile(uri.toString(), file)
                        fillResult(result, file, t3, true, ResourceSource.GECKO, version)
                        onLoad.invoke(HybridResourceFileUtils.wrapStream(uri, file.inputStream(), ResourceSource.GECKO))
                    } else {
                        val msg = "[Gecko] $updatedPath file not exists"
                        failWith(result, msg, t3)
                        onError.invoke(GeckoException(msg))
                    }
                },
                { err: Throwable ->
                    failWith(result, err.message.orEmpty(), t3)
                    onError.invoke(err)
                })

            val updateParams = OptionCheckUpdateParams()
            updateParams.listener = ad
            updateParams.enableThrottle = false

            UpdateClient.dispatchCheckUpdate(
                GeckoManager.getGeckoService(),
                "default",
                c,
                updateParams,
            )
            // Returns true although the result arrives later through the listener.
            return true
        }
    }
}
