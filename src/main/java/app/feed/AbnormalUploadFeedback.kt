/*
 * Builds the JSON report for the "abnor_upload" feedback scene from grouped uploading, pending and
 * published items. buildReport takes up to 4 uploading drafts, then picks published works and
 * pending drafts relative to them. It counts successes and failures across the combined list and
 * turns each abnormal result into an error code. The result is a one-element JSON array of
 * AwemeToolFeedbackInfo, or an empty string when nothing was collected.
 */
package app.feed

import com.ss.android.ugc.aweme.runtime.behavior.AwemeToolFeedbackECode
import com.ss.android.ugc.aweme.runtime.behavior.AwemeToolFeedbackInfo
import java.util.Collections

/**
 * 待上传的草稿或已发布作品的发布异常行为反馈。需要包含：最新的待上传草稿，最近的已发布作品，以及上传中的草稿（若有）
 */
class AbnormalUploadFeedback : AbnormalFeedbackBase() {

    override fun getScene(): String {
        return "abnor_upload"
    }

    override fun buildReport(): String {
        val data = group()

        //写分类逻辑
        var ugcPendingVideos = data.pending
        var ugcUploadingVideos = data.uploading
        var aweme = data.published

        // Cap passed to every take call below.
        val i = 4
        // 1. 上传中的草稿视频
        val upt = CollectionReadUtils.take(ugcUploadingVideos, i)

        // 2. 最近上传的视频
        var ua = if (upt.isEmpty()) {
            // 如果没有正在上传的视频，则取最近发布的视频
            CollectionReadUtils.take(aweme, i)
        } else {
            // 如果有正在上传的视频，则取最近上传的视频
            merge(aweme, upt)
        }

        // 3. 待上传的草稿视频
        val pt = if (upt.isNotEmpty()) {
            // When uploads exist, pending drafts are merged against the uploads rather than
            // against the published part.
            merge(ugcPendingVideos, upt)
        } else if (ua.isNotEmpty()) {
            merge(ugcPendingVideos, ua)
        } else {
            CollectionReadUtils.take(ugcPendingVideos, i)
        }

        // The order is uploading, then published, then pending; the counts below run over this
        // combined list.
        val list = CollectionReadUtils.concat(CollectionReadUtils.concat(upt, ua), pt)
        if (list.isNotEmpty()) {
            var s = list.size
            var n = list.count { it.result == UploadSuccessResult }
            var f = list.count { it.result == UploadFailResult }

            // Only AbnormalUploadResult values become codes: error results keep their code and
            // message, local ones get "LO" and exceptions get "EX"; any other subtype throws.
            val abnormal = list.map { it.result }.filterIsInstance(AbnormalUploadResult::class.java).map {
                when (it) {
                    is UploadErrorResult -> {
                        AwemeToolFeedbackECode(it.code, it.message)
                    }
                    is UploadLocalResult -> {
                        AwemeToolFeedbackECode("LO",it.reason)
                    }
                    is UploadExceptionResult -> {
                        AwemeToolFeedbackECode("EX", it.detail)
                    }
                    else ->throw IllegalFeedTypeException()
                }
            }
            // s is the combined list size and n and f the success and failure counts, so items
            // that are neither still count in s.
            val wifi: AwemeToolFeedbackInfo? = AwemeToolFeedbackInfo("Publish", s, n , f, abnormal)
            return AppGsonConverter.get().toJson(Collections.singletonList(wifi))
        }
        // An empty combined list yields an empty string instead of a JSON array.
        return ""
    }
}
