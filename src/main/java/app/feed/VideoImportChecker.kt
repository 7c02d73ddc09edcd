/*
 * Scores whether a media item can be imported straight into editing, returning 0 when it can and a
 * negative code otherwise. It first fills in metadata, then rejects items by duration, MIME type
 * and a configured resolution limit. It next runs two fast-import strategies and a 4K setting
 * check. Last, unless the path contains .rgba_lite, it tries a software decoder check through
 * reflection and then a hardware decoder probe with MediaExtractor and MediaCodec.
 */
package app.feed

import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.text.TextUtils
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap
import com.ss.android.vesdklite.log.LELogcat
import com.ss.android.vesdklite.utils.MediaSourceHolder
import com.ss.android.vesdklite.utils.VEResolution
import com.ss.android.vesdklite.utils.VEUtilsLite

/** 素材检查，看是否能直接导入编辑状态中 */
class VideoImportChecker : MediaModelScorer {

    companion object {}

    /**
     * Checks run in order and the first failing one decides the code: -1 too short, -6 too long
     * while the feature gate is off, -2 not video/mp4, -5 resolution, -1000 for unknown or decoder
     * failures.
     */
    override fun score(wrap: MediaModelWrap): Int {
        val context = AppEnvironmentHolder.application
        VideoEngineInitializer.INSTANCE.init(context)
        // 分析视频以获取最基本的信息
        val mediaModel = wrap.mediaModel
        // Metadata is read only when the description is empty, and a missing map or key leaves an
        // empty string.
        if (TextUtils.isEmpty(mediaModel.description)) {
            val info = VEUtilsLite.getMetaData(mediaModel.filePath)
            mediaModel.description = (if (info != null) info["LvMetaInfo"] as String? else "") ?: ""
        }
        mediaModel.isFileExists()

        if (wrap.mediaModel.duration < 1000) {
            return -1
        } else if (!FeatureGate.isFeatureEnabled() && wrap.mediaModel.duration > 60000) {
            return -6
        } else if ("video/mp4" != mediaModel.mimeType) {
            return -2
        }

        val info = VEUtilsLite.getFileInfo(mediaModel.filePath)
        // A decoded duration of 0 keeps the model's own value instead of overwriting it.
        if (info != null && info.duration != 0) {
            mediaModel.duration = info.duration.toLong()
        }
        // when we have meta not exits
        val meta = info ?: VEUtilsLite.VEFileInfo().apply {
            width = mediaModel.width
            height = mediaModel.height
            fps = 30
        }
        // min is the shorter side and max the longer, so a 1920x1080 video is compared as 1080
        // against the first limit and 1920 against the second.
        val diff = meta.width < meta.height
        val min = if (diff) meta.width else meta.height
        val max = if (diff) meta.height else meta.width
        try {
            // 检查是否允许快速导入
            val fps = meta.fps
            LayeredConfigManager.getInstance()
            val config: String = LayeredConfigManager.getString("fast_import_resolution_limit", "720*1280")
            val isFps = !TextUtils.isEmpty(config)
            // A config that does not match digits, an asterisk and optional digits falls back to
            // 720*1280; a value such as 1080* keeps an empty height part.
            val pivt = if(isFps && Regex("[0-9]+\\*[0-9]*").matches(config)) {
                config
            } else {
                "720*1280"
            }
            val configArray = CharSequenceSearchUtils.split(pivt, arrayOf("*"))
            // An empty part after the asterisk becomes -1, meaning no height limit; a number too
            // large for Int throws and is caught below as -1000.
            val cleaned = if(configArray[1] == "") {
                Pair(configArray[0].toInt(), -1)
            } else {
                Pair(configArray[0].toInt(), configArray[1].toInt())
            }
            // without a height limit only the shorter side is compared
            val gate = if(cleaned.second <= 0) {
                min <= cleaned.first
            } else {
                min <= cleaned.first && max <= cleaned.second
            }
            val selection = (if(!gate) {
                Pair(-5, false)
            } else {

                var result: Pair<Int, Boolean>? = null
                val strategies = listOf(
                    FastImportStrategy(),
                    LimitedImportStrategy(Math.max(721, cleaned.first)),
                )
                // The first strategy whose pair says it applies supplies the result; if none
                // applies the score is -1000.
                for (s in strategies) {
                    val r = s.resolve(min, fps)
                    if (r.first) {
                        result = r.second
                        break
                    }
                }
                result ?: let {
                    CreativeToolLog.warn("IVideoLegalChecker, checkCanFastImportByFpsAndResolution , error code un know...")
                    Pair(-1000, false)
                }
            }).first
            // Only the code is used and any non-zero code ends the check here; 0 lets the later
            // checks run.
            if(selection != 0) {
                return selection
            }
        } catch (e: Exception) {
            CreativeToolLog.warn("IVideoLegalChecker, canFastImport , error code un know...")
            return -1000
        }

        // videos with a shorter side above 1100 need 4K import to be enabled
        LayeredConfigManager.getInstance()
        // An A/B flag picks which setting decides 4K import: a boolean benchmark setting, or an
        // int setting that must equal 1.
        val import4KEnable: Boolean = if (LayeredConfigManager.getBoolean(true, "ab_4k_import_use_benchmark", false)) {
            SettingsManager.getInstance()
            SettingsManager.getBoolean("enable_4k_import_benchmark", false)
        } else {
            SettingsManager.getInstance()
            SettingsManager.getInt("enable_4k_import", 0) == 1
        }
        // This uses the shorter side from the file info or the fallback, so a 2160x3840 video
        // scores -5 unless 4K import is enabled.
        if (!import4KEnable && Math.min(
                meta.width,
                meta.height
            ) > 1100
        ) {
            return -5
        }

        val path = wrap.mediaModel.filePath
        val startTimeStamp = System.currentTimeMillis()
        // Paths containing .rgba_lite skip every decoder check and score 0.
        if (!path.contains(".rgba_lite")) {
            val ret = run importCheck@{
                if (EngineConfig.isFfmpegEnabled()) {
                    val invoke: Int = ReflectInvoker.invokeStatic(
                        "com.ss.android.veliteffm.utils.VEUtilsLiteExtension",
                        "isCanImportForSoftDecoder",
                        arrayOf<Any>(path)
                    ) as Int
                    // This return leaves score itself, not only the run block, so an invalid pixel
                    // format scores -1000 at once.
                    if (invoke == -203) {
                        LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "isCanImport invalid pixel format!")
                        CreativeToolLog.warn("IVideoLegalChecker, VEUtilsLite.isCanImport , error code un know...")
                        return -1000
                    }
                    // Any other non-zero result from the software check falls through to the
                    // hardware probe.
                    if (invoke == 0) {
                        return@importCheck invoke
                    }
                }

                // fall back to checking for a usable hardware decoder
                val handler = MediaSourceHolder(path)
                val videoExtractor = MediaExtractor()
                if (handler.source == null) {
                    LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "file can't open! $path")
                    videoExtractor.release()
                    handler.close()
                    return@importCheck -104
                }
                LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "Importing for HardDecoder! path: $path")
                try {
                    videoExtractor.setDataSource(handler.source)
                } catch (e1: Exception) {
                    videoExtractor.release()
                    LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "video demuxer is unsupport! e: " + e1.message)
                    handler.close()
                    return@importCheck -218
                }

                val index = VEUtilsLite.findTrackByMime(videoExtractor, "video/")
                if (index >= 0) {
                    videoExtractor.selectTrack(index)
                    val resolution = VEResolution(-1, -1)
                    val format = videoExtractor.getTrackFormat(index)
                    resolution.mWidth = if (format.containsKey("width")) format.getInteger("width") else -1
                    resolution.mHeight = if (format.containsKey("height")) format.getInteger("height") else -1
                    val mineType = if (format.containsKey("mime")) format.getString("mime") else ""
                    for (i in 0 until MediaCodecList.getCodecCount()) {
                        val codecInfo = MediaCodecList.getCodecInfoAt(i)
                        if (!codecInfo.isEncoder) {
                            val type = codecInfo.name
                            // Decoders whose names start with OMX.google. or OMX.Nvidia., and the
                            // one named TI encoder, are skipped.
                            if (!(
                                        type.startsWith("OMX.google.") ||
                                                type.startsWith("OMX.Nvidia.") ||
                                                type == "OMX.TI.DUCATI1.VIDEO.H264E"
                                        )
                            ) {
                                val caps = codecInfo.supportedTypes
                                for (j in caps.indices) {
                                    // The first decoder that lists the track's MIME type decides
                                    // the outcome: a decoder that configures and starts gives 0,
                                    // and a failure gives -201.
                                    if (caps[j].equals(mineType, ignoreCase = true)) {
                                        var test: MediaCodec? = null
                                        try {
                                            test = MediaCodec.createDecoderByType(format.getString("mime"))
                                            test.configure(format, null, null, 0)
                                            test.start()
                                        } catch (e: Exception) {
                                            val e1: Throwable = e
                                            LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "initVideoCodec failed..., " + e1.message)
                                            e1.printStackTrace()
                                            test?.stop()
                                            test?.release()
                                            videoExtractor.release()
                                            handler.close()
                                            return@importCheck -201
                                        }
                                        test!!.stop()
                                        test.release()
                                        videoExtractor.release()
                                        handler.close()
                                        return@importCheck 0
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when no remaining decoder lists the MIME type.
                    LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "mineType unsupport!!！mineType: $mineType")
                    handler.close()
                    videoExtractor.release()
                    -216
                } else {
                    LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "can't find video track")
                    videoExtractor.release()
                    handler.close()
                    -201
                }
            }
            val cost = System.currentTimeMillis() - startTimeStamp
            LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "import success!!! cost: $cost, ret: $ret")
            // Internal codes such as -104, -218, -201 or -216 appear only in the log; the caller
            // receives -1000 for all of them.
            if (ret == 0) {
                return 0
            }
            CreativeToolLog.warn("IVideoLegalChecker, VEUtilsLite.isCanImport , error code un know...")
            return -1000
        }
        return 0
    }
}
