/*
 * Builds analytics events for each publish stage: synthesis, media, upload, post and finish. Each
 * is sent as parallel_publish_result with shared fields plus a publish_step code and, at the
 * closing step, a status and error code. Lifecycle events (start, terminate, lost) go through
 * logPublishEvent. It reads the per-creation retry counters and end status and queues a
 * PublishEventTask on TaskExecutor. The object also maps exceptions to error codes, detects
 * out-of-space failures and reads the last process exit reason.
 */
package app.feed

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.os.Build
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import java.io.IOException
import java.util.Objects

object PublishStateDispatcher {

    @JvmStatic
    fun reportSynthesisResult(
        step: SynthesisStep,
        context: PublishContext,
        success: Boolean,
        e: Exception?,
        error: CompileVideoResult?,
        concurrentSynthetics: Boolean
    ) {
        val extra = EventParams().apply {
            put("shoot_way", context.mobParams.shootWay)
            put("creation_id", context.creativeInfo.creationId)
            // Set to 1 once the context has been retried at least once; is_click_publish is 1 for
            // any service type other than 1.
            put("retry_publish", if (context.serviceParams.retryCount > 0) 1 else 0)
            put("is_click_publish", if (context.serviceParams.type != 1) 1 else 0)
            put("network_type", NetworkTypeResolver.resolve(AppContextHolder.application).type)
            put("content_type", CreativeInfoUtils.getCreativeType(context.creativeInfo))
        }
        // Step codes pair up per stage: synthesis 10/11, media 20/21, upload 30/31, post 40/41,
        // finish 50/51. Any other enum value sends only the shared fields.
        when (step) {
            SynthesisStep.START -> extra.apply {
                put("publish_step", 10)
                put("concurrent_synthetic", if (concurrentSynthetics) 1 else 0)
            }
            SynthesisStep.END -> extra.apply {
                put("publish_step", 11)
                // With no result object, the defaults report use_hw_encode as 1 and is_remux and
                // concurrent_synthetic as 0.
                val isHardwareEncoder = error?.isHdr ?: true
                val isRemux = error?.isHevc ?: false
                val isFastRemux = error?.isFast ?: false
                put("concurrent_synthetic", if (isFastRemux) 1 else 0)
                put("use_hw_encode", if (isHardwareEncoder) 1 else 0)
                put("is_remux", if (isRemux) 1 else 0)
                if (success) {
                    put("status", 1)
                } else {
                    // A missing result counts as code 13. Code 13 combined with a no-space failure
                    // becomes 100101. For example, a null result with an ENOSPC IOException cause
                    // gives 100101, while a result code of 7 stays 7.
                    val errorCode = error?.resultCode ?: 13
                    val newErrorCode = if (errorCode == 13 && isNoSpaceError(e)) {
                        100101
                    } else {
                        errorCode
                    }
                    put("status", 13)
                    put("error_code", newErrorCode)
                    if (!error?.outputPath.isNullOrEmpty()) {
                        put("upload_error_msg", error?.outputPath)
                    }
                    if (error != null) {
                        put("synthetic_error_code", error.duration)
                    }
                }
            }
            else -> {}
        }
        EventAnalytics.sendEvent("parallel_publish_result", extra.params)
    }

    @JvmStatic
    fun toErrorCode(exception: Throwable, errorCode: Int): Int {
        // An ApiException keeps its own code. Otherwise the code passes through when the opt
        // config is on; it is multiplied by 10000 when the config is off or reading it throws, so
        // 5 becomes 50000.
        if (exception is ApiException) {
            return exception.errorCode
        }
        try {
            if (PublishErrorCodeOptConfig.isPublishErrorCodeOptEnabled()) {
                return errorCode
            }
        } catch (e: Exception) {}
        return 10000 * errorCode
    }

    @JvmStatic
    fun reportTerminate(context: PublishContext) {
        logPublishEvent(
            "publish_terminate",
            context,
            LambdaHandler.getCached(98) as (EventParams) -> Unit,
            ConstantArrayLookup.getArray(325)
        )
    }

    @JvmStatic
    fun reportLost(context: PublishContext, reason: String) {
        logPublishEvent(
            "publish_lost",
            context,
            LostReasonParam(reason) as (EventParams) -> Unit,
            ConstantArrayLookup.getArray(325)
        )
    }

    @JvmStatic
    fun isNoSpaceError(e: Exception?): Boolean {
        var free = PathFileUtils.availableBytes()
        // Free bytes are capped at Int.MAX_VALUE before the comparison below.
        if (free > Int.MAX_VALUE) {
            free = Int.MAX_VALUE.toLong()
        }
        val cause = e?.cause
        // Only an IOException cause counts. It is a no-space error if its message is exactly the
        // ENOSPC text or if fewer than 100 bytes are free.
        if (cause !is IOException) {
            return false
        }
        return cause.message == "write failed: ENOSPC (No space left on device)" || free < 100
    }

    @JvmStatic
    val lastExitReason: Int?
        get() {
            val application = AppContextHolder.application
            // A null system service makes requireNonNull throw here.
            val activityManager = Objects.requireNonNull(
                application.getSystemService("activity"),
                ""
            ) as ActivityManager
            // Exit history needs API 30. Older versions, an empty or null list, or any Throwable
            // while reading all give null.
            if (Build.VERSION.SDK_INT >= 30) {
                var info: ApplicationExitInfo? = null
                try {
                    // Asks for at most one entry, the most recent recorded exit for this package.
                    val exitInfoList = activityManager.getHistoricalProcessExitReasons(application.packageName, 0, 1)
                    if (exitInfoList != null) {
                        info = exitInfoList.firstOrNull()
                    }
                } catch (ignored: Throwable) {
                }
                return info?.reason
            }
            return null
        }

    @JvmStatic
    fun trackPublishStart(context: PublishContext, success: Boolean) {
        val creationId = context.creativeInfo.creationId
        // The retry counter is incremented before logPublishEvent reads it, so the queued task
        // sees the new count.
        PublishPreferences.setPublishRetry(creationId, PublishPreferences.getPublishRetry(creationId) + 1)
        logPublishEvent(
            "publish_start",
            context,
            LambdaHandler.getCached(97) as (EventParams) -> Unit,
            // Marked as terminated until the publish records how it ended.
            { AppSettings.setPublishEnd(creationId, -1) }
        )
    }

    @JvmStatic
    fun logPublishEvent(
        tag: String,
        context: PublishContext,
        block: (EventParams) -> Unit,
        onComplete: () -> Unit
    ) {
        // Counters and end status are read on the calling thread before the task is queued, so the
        // event reflects values at call time; the block and onComplete are handed to the task.
        val creationId = context.creativeInfo.creationId
        val publishRetry = PublishPreferences.getPublishRetry(creationId)
        val creationRetry = PublishPreferences.getCreationRetry(creationId)
        val endStatus = AppSettings.getPublishEnd(creationId)
        TaskExecutor.execute(PublishEventTask<Any>(endStatus, context, publishRetry, creationRetry, block, tag, onComplete))
    }

    @JvmStatic
    fun reportUploadResult(
        step: IUploadListener,
        context: PublishContext,
        type: Int,
        error: Int,
        success: Boolean,
        concurrentFetchesAllowed: Boolean,
        isAudioVideo: Boolean
    ) {
        val extra = EventParams().apply {
            put("shoot_way", context.mobParams.shootWay)
            put("uploader_type", type)
            put("creation_id", context.creativeInfo.creationId)
            put("retry_publish", if (context.serviceParams.retryCount > 0) 1 else 0)
            put("network_type", NetworkTypeResolver.resolve(AppContextHolder.application).type)
            put("concurrent_upload", if (concurrentFetchesAllowed) 1 else 0)
            put("pre_upload", if (isAudioVideo) 1 else 0)
            put("content_type", CreativeInfoUtils.getCreativeType(context.creativeInfo))
        }
        when (step) {
            // For upload, the closing outcome is recorded under the FAILED enum value; success
            // there writes status 82, failure writes 12 plus the error code.
            IUploadListener.START -> extra.put("publish_step", 30)
            IUploadListener.FAILED -> extra.apply {
                put("publish_step", 31)
                if (success) {
                    put("status", 82)
                } else {
                    put("status", 12)
                    put("error_code", error)
                }
            }
            else -> {}
        }
        EventAnalytics.sendEvent("parallel_publish_result", extra.params)
    }

    @JvmStatic
    fun reportMediaResult(step: MediaXTaskLifecycle, context: PublishContext, success: Boolean, errorCode: Int) {
        val extra = EventParams().apply {
            put("shoot_way", context.mobParams.shootWay)
            put("creation_id", context.creativeInfo.creationId)
            put("retry_publish", if (context.serviceParams.retryCount > 0) 1 else 0)
            put("network_type", NetworkTypeResolver.resolve(AppContextHolder.application).type)
            put("content_type", CreativeInfoUtils.getCreativeType(context.creativeInfo))
        }
        when (step) {
            MediaXTaskLifecycle.START -> extra.put("publish_step", 20)
            MediaXTaskLifecycle.END -> extra.apply {
                put("publish_step", 21)
                if (success) {
                    // Media success is status 81; failure is status 11 with the given error code.
                    put("status", 81)
                } else {
                    put("status", 11)
                    put("error_code", errorCode)
                }
            }
            else -> {}
        }
        EventAnalytics.sendEvent("parallel_publish_result", extra.params)
    }

    @JvmStatic
    fun reportPostResult(step: IPostListener, context: PublishContext, success: Boolean, errorCode: Int) {
        val extra = EventParams().apply {
            put("shoot_way", context.mobParams.shootWay)
            put("creation_id", context.creativeInfo.creationId)
            put("retry_publish", if (context.serviceParams.retryCount > 0) 1 else 0)
            put("network_type", NetworkTypeResolver.resolve(AppContextHolder.application).type)
            put("content_type", CreativeInfoUtils.getCreativeType(context.creativeInfo))
        }
        when (step) {
            IPostListener.START -> extra.put("publish_step", 40)
            // Post closes under FAILED as well; success writes status 0, failure writes status 13
            // plus the error code.
            IPostListener.FAILED -> extra.apply {
                put("publish_step", 41)
                if (success) {
                    put("status", 0)
                } else {
                    put("status", 13)
                    put("error_code", errorCode)
                }
            }
            else -> {}
        }
        EventAnalytics.sendEvent("parallel_publish_result", extra.params)
    }

    @JvmStatic
    fun reportFinishResult(step: PostStep, context: PublishContext, success: Boolean) {
        // Finish events omit the retry and network fields that the other stages carry.
        val extra = EventParams().apply {
            put("shoot_way", context.mobParams.shootWay)
            put("creation_id", context.creativeInfo.creationId)
            put("content_type", CreativeInfoUtils.getCreativeType(context.creativeInfo))
        }
        when (step) {
            PostStep.START -> extra.put("publish_step", 50)
            PostStep.COMMIT -> extra.apply {
                put("publish_step", 51)
                if (success) {
                    put("status", 0)
                } else {
                    put("status", 1)
                    // A finish failure always reports status 1 and error_code 1.
                    put("error_code", 1)
                }
            }
            else -> {}
        }
        EventAnalytics.sendEvent("parallel_publish_result", extra.params)
    }
}
