/*
 * Builds a zip of JPEG frames from a publish's media and uploads it in the background, then chains
 * follow-up steps onto the upload task. onHandleWork checks the intent extras and an upload auth
 * key kept in settings, then builds the file list in one of two ways. In photo mode it re-encodes
 * the album's original images. Otherwise it collects frames already stored in the publish context
 * and, when stickers are present, extracts more frames from unscanned video segments through
 * extractCoverFrames and adds unscanned image segments. The zip goes to uploadFrameZip, and errors
 * thrown while building it reach reportError, which signals task completion to the frame cleaner
 * before logging.
 */
package com.ss.android.ugc.aweme.creativetool.publish.extract.video

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import app.feed.PlayerKitAppContext
import app.feed.AppSettings
import app.feed.MediaFileChecks
import app.feed.BaseWorkService
import app.feed.BitmapFileUtils
import app.feed.EmptyChecker
import app.feed.LogcatErrorReporter
import app.feed.ExtractFrameCleaner
import app.feed.ExtractedFramesCleaner
import app.feed.CreativeToolFileUtils
import app.feed.FramesZipUploadContinuation
import app.feed.ImageChecks
import app.feed.ImageUtils
import app.feed.JsonUtils
import app.feed.LevelFilteredLogger
import app.feed.AudioSessionState
import app.feed.LocalPushCheckScheduler
import app.feed.MainProcessUtils
import app.feed.ResultHolder
import app.feed.StartupTaskContinuation
import app.feed.TaskExecutor
import app.feed.UploadImageConfig
import app.feed.UploadConfigBuilder
import app.feed.ExtractedFrameSaveCallback
import app.feed.VideoFrameUploadInfo
import app.feed.VideoFramesUploadListener
import app.feed.ZipUtils
import com.google.gson.GsonBuilder
import com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey
import com.ss.android.vesdklite.utils.VEUtilsLite
import java.io.File
import kotlin.math.max

/**
 * Each work item is handled synchronously on the worker thread: frame extraction blocks, and only
 * the upload itself finishes asynchronously through its listener.
 */
class VideoFramesUploadService : BaseWorkService() {

    /**
     * Reassigned on every handled intent to the creation's output folder for the current mode;
     * photo-mode JPEGs are written into it and every zip is built in it.
     */
    @JvmField var uploadDir = ""
    /**
     * Extracts frames from one video at evenly spaced timestamps and blocks until the save
     * callback settles, returning the saved frame paths or the callback's error as an already
     * finished task.
     */
    private fun extractCoverFrames(uploadInfo: VideoFrameUploadInfo, interval: Int): TaskExecutor<List<String>> {
        val operateVideo = uploadInfo.path
        val sourceVideoFile = File(operateVideo)
        if (!sourceVideoFile.exists()) {
            // A missing source file fails this video's task, which fails the combined extraction
            // in onHandleWork.
            return TaskExecutor.failed(IllegalStateException(""))
        }
        // Its task is settled by ExtractedFrameSaveCallback, not by this method.
        val hg = ResultHolder<List<String>>()
        // With a clip, count = max(1, (end - start) / interval) and times start from the clip
        // start; e.g. start 1000, end 7000, interval 2000 gives 3 frames at 1000, 3000 and 5000
        // ms. Integer division drops any remainder, and max keeps at least one frame for short
        // clips.
        val timeArray = uploadInfo.clipInfo?.let { info ->
            IntArray(max(1, (info.end - info.start).toInt() / interval))
                .mapIndexed { index, _ ->
                    (info.start + index * interval).toInt()
                }.toIntArray()
        } ?: IntArray(max(1, (uploadInfo.startOffset / interval).toInt()))
            .mapIndexed { index, _ ->
                (index * interval)
            }.toIntArray()
        LevelFilteredLogger.info("VideoFramesUploadService, cover position, frame size: ${timeArray.size}")
        // Filled by the callback as frames are saved, and returned to the caller as the result.
        val resultPaths = arrayListOf<String>()
        VEUtilsLite.extractVideoFrames(operateVideo, timeArray, -1, -1, ExtractedFrameSaveCallback(this, resultPaths, timeArray, hg))
        // Blocks this work thread until ExtractedFrameSaveCallback settles hg. resultPaths is only read
        // after that.
        hg.task.await()
        if (hg.task.isFailed) {
            return TaskExecutor.failed(hg.task.error)
        }
        return TaskExecutor.of(resultPaths)
    }

    /**
     * Every check throws IllegalStateException so that one catch block handles all early exits;
     * the method returns right after starting the upload chain and does not wait for it.
     */
    override fun onHandleWork(intent: Intent) {
        // Must be set before any parcelable extra is read so that PublishContext can be
        // unparcelled with its own class loader.
        intent.setExtrasClassLoader(PublishContext::class.java.classLoader)
        try {
            LevelFilteredLogger.debug("VideoFramesUploadService, onHandleWork")
            val publishContext: PublishContext = intent.getParcelableExtra<PublishContext>("bundle_key_publish_context")
                ?: throw IllegalStateException("")
            val awemeId = intent.getStringExtra("bundle_key_aweme_id")
            if (awemeId.isNullOrBlank()) {
                throw IllegalStateException("")
            }
            // Photo mode ignores the intent's video id and uses the fixed value "#", so the blank
            // check below only rejects video publishes.
            val videoId = if (publishContext.editPreviewInfo.isPhotoMode) "#" else intent.getStringExtra("bundle_key_video_id")
            if (videoId.isNullOrBlank()) {
                throw IllegalStateException("")
            }
            val userId = JsonUtils.instance.getCreativeUserInfoProvider().getUid()
            // The stored value is JSON, parsed into UploadAuthKey on the next statement.
            val authKeyUid = AppSettings.getAuthKeyUid(userId ?: "")
            if (TextUtils.isEmpty(authKeyUid)) {
                throw IllegalStateException("")
            }
            val authKeyGroup: UploadAuthKey = GsonBuilder()
                .create()
                .fromJson(authKeyUid, UploadAuthKey::class.java)
                ?: throw IllegalStateException("")
            // Photo mode and video mode upload with different configs from the same auth key
            // group, and a missing config stops the work before any files are written.
            val uploadImageConfig = (if (publishContext.editPreviewInfo.isPhotoMode) authKeyGroup.photoModeRawUploadConfig else authKeyGroup.frameUploadConfig)
                ?: throw IllegalStateException("")
            val zipPath: String? = if (publishContext.editPreviewInfo.isPhotoMode) {
                //照片这边抽掉extract frame的步骤，直接上传
                LevelFilteredLogger.debug("VideoFramesUploadService getOriginImageUploadPath")
                uploadDir = CreativeToolFileUtils.getFrameExtractPath(publishContext.creativeInfo.creationId, "origin_image_upload")
                // The HashSet removes duplicate original paths, so an image used twice is encoded
                // once; order is not kept.
                val jpegPaths = HashSet(publishContext.editPreviewInfo.imageAlbumData.imageList.map {
                    it.originInfo.path
                }).mapNotNull {
                    // RGBA files are converted to JPEG in the extract_upload folder, not in
                    // uploadDir, and are then zipped by path from there.
                    if (it.endsWith(".rgba_lite")) {
                        //is rgba image
                        val outDir = CreativeToolFileUtils.getFrameExtractPath(publishContext.creativeInfo.creationId, "extract_upload")
                        val outFile = CreativeToolFileUtils.getExtractFramePath(outDir)
                        ImageUtils.convertRgbaToImage(it, outFile, Bitmap.CompressFormat.JPEG)
                        outFile
                    } else {
                        // Other images are downsampled to fit targetResolution; an image that
                        // fails to decode is dropped by mapNotNull rather than failing the whole
                        // upload.
                        val bitmap = decodeScaledBitmap(it, targetResolution, Bitmap.Config.RGB_565)
                            ?: return@mapNotNull null
                        val outFile = uploadDir + File.separator + "extract-frame-" + System.currentTimeMillis() + ".jpg"
                        BitmapFileUtils.saveBitmap(bitmap, File(outFile), Bitmap.CompressFormat.JPEG)
                        outFile
                    }
                }
                ZipUtils.zipFiles(uploadDir, jpegPaths)
            } else {
                LevelFilteredLogger.debug("VideoFramesUploadService, getUploadFrameZipFile")
                uploadDir = CreativeToolFileUtils.getFrameExtractPath(publishContext.creativeInfo.creationId, "extract_upload")
                val needUploadPaths = arrayListOf<String>()//要上传的帧
                val extractFrameInfo = publishContext.extractFrameInfo //扫描服务的结果
                // frames is keyed by segment index (see the containsKey checks below), so the
                // nested lists are flattened into one list of frames.
                if (extractFrameInfo != null && extractFrameInfo.frames.isNotEmpty()) {
                    val list = mutableListOf<FrameItemInfo>()
                    for ((_, value) in extractFrameInfo.frames) {
                        list.addAll(value)
                    }
                    //处理rgba
                    val jpegPaths = list.map {
                        if (it.path.endsWith(".rgba_lite")) {
                            //is rgba image
                            val outDir = CreativeToolFileUtils.getFrameExtractPath(publishContext.creativeInfo.creationId, "extract_upload")
                            val outFile = CreativeToolFileUtils.getExtractFramePath(outDir)
                            ImageUtils.convertRgbaToImage(it.path, outFile, Bitmap.CompressFormat.JPEG)
                            outFile
                        } else {
                            it.path
                        }
                    }.filterNot { it.isEmpty() }
                    needUploadPaths.addAll(jpegPaths)
                }
                //判断是否继续扫描
                val context = publishContext.stickerContext
                // With no stickers, only the frames already in the context are uploaded, and
                // having none is an error.
                if (context == null || !context.hasStickers()) {
                    if (needUploadPaths.isEmpty()) {
                        throw IllegalStateException("")
                    }
                    ZipUtils.zipFiles(uploadDir, needUploadPaths)
                } else {
                    val now = System.currentTimeMillis()
                    // Image segments whose index has no stored frames are uploaded as they are,
                    // without re-encoding.
                    val extractImages =
                            publishContext.editPreviewInfo.segments.filter {
                                val index = publishContext.editPreviewInfo.segments.indexOf(it)
                                ImageChecks.isImage(it.filePath) && extractFrameInfo?.frames?.containsKey(index) != true
                            }.map {
                                it.filePath
                            }
                    val list = mutableListOf<VideoFrameUploadInfo>()
                    list.apply {
                        addAll(
                            publishContext.editPreviewInfo.segments
                                    .filter {
                                        val index = publishContext.editPreviewInfo.segments.indexOf(it)
                                        // Picks existing video segments with mime type "video/mp4"
                                        // or "video" whose index has no stored frames; these are
                                        // the ones still to be extracted.
                                        MediaFileChecks.fileExists(it.filePath) && (it.mimeType == "video/mp4" || it.mimeType == "video") && extractFrameInfo?.frames?.containsKey(index) != true
                                    }.map {
                                        // All entries share the same timestamp taken above.
                                        VideoFrameUploadInfo(it.filePath, it.clipInfo, it.duration, now)
                                    })
                    }
                    // When no segment needs extraction, this falls back to the stored frames
                    // exactly as in the no-sticker case.
                    if (list.isEmpty() && extractImages.isEmpty()) {
                        LevelFilteredLogger.warn("VideoFramesUploadService, upload frames empty, ignore extract frame")
                        if (needUploadPaths.isEmpty()) {
                            throw IllegalStateException("")
                        }
                        ZipUtils.zipFiles(uploadDir, needUploadPaths)
                    } else {
                        LevelFilteredLogger.debug("VideoFramesUploadService, ready to create multi frameExtractorTask")

                        needUploadPaths.addAll(extractImages)
                        // Mix creations sample every 500 ms, others every 2000 ms, so a 10 s clip
                        // yields 20 frames in the first case and 5 in the second.
                        val timeInterval = if (publishContext.creativeInfo.isMix) 500 else 2000
                        // Each extractCoverFrames call blocks until its video is done, so the
                        // videos are processed one after another and the combined task below is
                        // built from tasks that have already settled.
                        val ret = list.map {
                            extractCoverFrames(it, timeInterval)
                        }
                        val hf = TaskExecutor.whenAllResult(ret)
                        try {
                            hf.await()
                            // A failed combined task aborts the whole upload, including frames
                            // gathered before it.
                            if (hf.isFailed) {
                                LevelFilteredLogger.error("VideoFramesUploadService, extract frames failed, e: ${Log.getStackTraceString(hf.error)}")
                                throw IllegalStateException("")
                            }
                            hf.result.forEach {
                                needUploadPaths.addAll(it)
                            }
                        } catch (e: InterruptedException) {
                            LevelFilteredLogger.warn("VideoFramesUploadService, zip interrupted for , reason: ${Log.getStackTraceString(e)}")
                            throw IllegalStateException("")
                        }
                        if (needUploadPaths.size == 0) {
                            LevelFilteredLogger.warn("VideoFramesUploadService, extract frame is null")
                            throw IllegalStateException("")
                        } else if (needUploadPaths.size < 100) {
                            LevelFilteredLogger.warn("VideoFramesUploadService, upload zip size: ${needUploadPaths.size}")
                        }
                        LevelFilteredLogger.info("VideoFramesUploadService, extract frames success, size: ${needUploadPaths.size}")
                        ZipUtils.zipFiles(uploadDir, needUploadPaths)
                    }
                }
            }
            // The zip path has to be non-null and pass EmptyChecker before anything is uploaded.
            if (zipPath == null || !EmptyChecker.isValid(zipPath)) {
                throw IllegalStateException("")
            }
            LevelFilteredLogger.info("VideoFramesUploadService, prepare uploadFrames, awemeId:$awemeId, videoId: $videoId, zipPath: $zipPath")
            // The zip path is passed to both the upload step and the cleaner step, and the cleaner
            // is chained with continueWith, so it runs whether or not the upload succeeded.
            uploadFrameZip(videoId, zipPath, uploadImageConfig)
                .onSuccess(FramesZipUploadContinuation<Any, Any>(awemeId, videoId))
                .continueWith(ExtractedFramesCleaner<Any, Any>(zipPath))
                .continueWith(StartupTaskContinuation(5))
        } catch (error: OutOfMemoryError) {
            LevelFilteredLogger.error("VideoFramesUploadService, VideoFramesUploadService deserialization PublishContext failed")
            reportError(Exception(error))
        } catch (error: Exception) {
            LevelFilteredLogger.error("VideoFramesUploadService, VideoFramesUploadService failed")
            reportError(error)
        }
    }

    /**
     * The push check is started before super.onCreate, and only in the main process while an audio
     * session is active and not paused.
     */
    override fun onCreate() {
        val context = PlayerKitAppContext.application
        if (MainProcessUtils.isMainProcess(context) && AudioSessionState.isActive() && !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck()
        }
        super.onCreate()
    }

    companion object {
        /**
         * Width and height bounds, 360 by 640, used when photo-mode images are downsampled.
         */
        val targetResolution = intArrayOf(360, 640)

        // Decodes the image downsampled so that its longer side fits the given resolution
        private fun decodeScaledBitmap(path: String, resolution: IntArray, config: Bitmap.Config): Bitmap? {
            if (TextUtils.isEmpty(path)) {
                return null
            }
            val options = BitmapFactory.Options()
            // The first decode only reads the image bounds into options; the second decode, after
            // inJustDecodeBounds is cleared, loads the pixels.
            options.inJustDecodeBounds = true
            options.inPreferredConfig = config
            BitmapFactory.decodeFile(path, options)
            options.inJustDecodeBounds = false
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            val maxWidth = resolution[0]
            val maxHeight = resolution[1]
            // The ratio uses integer division; e.g. 1080x1920 is portrait with 1920 > 640, so 1920
            // / 640 = 3, and 1920x1080 is landscape with 1920 > 360, giving 5. BitmapFactory
            // rounds inSampleSize down to a power of two, so these become 2 and 4.
            val ratio = when {
                outWidth >= outHeight && outWidth > maxWidth -> outWidth / maxWidth
                outWidth < outHeight && outHeight > maxHeight -> outHeight / maxHeight
                else -> 1
            }
            // If the bounds could not be read, the width and height are not positive and the else
            // branch already gives 1; this guard keeps the sample size at least 1.
            options.inSampleSize = if (ratio > 0) ratio else 1
            return BitmapFactory.decodeFile(path, options)
        }

        /**
         * Returns a task that the upload listener settles: a missing zip gives a successful null
         * result, a missing config or uploader gives a failed task, and an exception from start is
         * rethrown to the caller.
         */
        fun uploadFrameZip(
            videoId: String?,
            zipPath: String?,
            config: UploadImageConfig?
        ): TaskExecutor<String?> {
            if (!MediaFileChecks.fileExists(zipPath)) {
                LevelFilteredLogger.info("VideoFramesUploadService, zip file not exists, skip upload")
                return TaskExecutor.forResult(null)
            }
            if (config == null) {
                LevelFilteredLogger.info("VideoFramesUploadService, upload image config is null")
                return TaskExecutor.failed(IllegalArgumentException(""))
            }
            val hg = ResultHolder<String?>()
            val api = CreativeToolUploadApi.Companion.getInstance()
            if (api == null) {
                hg.setError(Exception(""))
                return hg.task
            }
            val uploader = api.genImageUploader(config)
            if (uploader == null) {
                hg.setError(Exception(""))
                return hg.task
            }
            // VideoFramesUploadListener receives the holder, so the returned task stays pending
            // until the uploader reports back.
            uploader.setUploadListener(VideoFramesUploadListener(uploader, hg, videoId))
            val builder = UploadConfigBuilder()
            builder.setConfig(config)
            uploader.setConfig(builder.build())
            // The uploader is given exactly one file, the zip.
            uploader.setFilePaths(1, arrayOf(zipPath))
            LevelFilteredLogger.info("VideoFramesUploadService, upload frame zip file start")
            try {
                uploader.start()
            } catch (error: Exception) {
                LevelFilteredLogger.error(
                    "VideoFramesUploadService, upload zip file exception step 1 video id = $videoId, msg: ${Log.getStackTraceString(
                        error
                    )}"
                )
                // The uploader is closed before the exception is rethrown, so a failed start does
                // not leave it open.
                uploader.close()
                throw error
            }
            return hg.task
        }

        /**
         * Completion is signalled before logging, so the frame cleaner is told the task ended even
         * when processing failed.
         */
        fun reportError(e: Exception) {
            onTaskComplete()
            LogcatErrorReporter.logThrowable(e)
        }

        fun onTaskComplete() {
            LevelFilteredLogger.d("VideoFramesUploadService", "onTaskComplete")
            // Notifies the cleaner under this service's tag; it is called from reportError.
            ExtractFrameCleaner.INSTANCE.onTaskCompleted("VideoFramesUploadService")
        }

    }
}
