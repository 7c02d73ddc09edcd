/*
 * Builds and sends the "publish" analytics event from a PublishContext, and queues a background
 * duration-report task after publishing. reportPublish starts from the base parameters and adds
 * fields from creative info, preview segments, props, challenges, stickers, effects, filters and
 * music. It then adds common group and marketplace parameters and sends the map last.
 * postPublishTask reads the stored retry counts for the creation id and passes them, with the
 * compile and upload results, to TaskExecutor.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult

object PublishSubmitEventReporter {
    @JvmStatic
    fun reportPublish(context: PublishContext) {
        // Read once by creation id and reported as creation_retry_count near the end.
        val creationRetryCount = PublishPreferences.getCreationRetry(context.creativeInfo.creationId)
        val creativeInfo = context.creativeInfo
        val publishCreateMobParams = context.mobParams
        val preview = context.editPreviewInfo
        val eventParams = PublishEventReporter.buildBaseParams(context)
        // Gives 1 only when the preview has more than one segment; zero or one segment gives 0.
        eventParams.appendParam("is_multi_content", if (preview.segments.size > 1) 1 else 0)
        eventParams.appendParam(
            "mix_type",
            UploadEntranceTracker.resolveUploadType(creativeInfo, preview)
        )
        eventParams.appendParam("music_selected_from", creativeInfo.musicOriginal)
        eventParams.appendParam("enter_from", publishCreateMobParams.enterFrom)
        eventParams.appendParam("is_draft", creativeInfo.isFromDraft)
        eventParams.appendParam("publish_from_page", context.publishMobParams.enterFrom)
        eventParams.appendParam("publishing_cnt", context.publishMobParams.mode)
        eventParams.appendParam("pre_upload", context.publishMobParams.position)
        eventParams.appendParam("from_prop_id", creativeInfo.fromPropId)
        eventParams.appendParam(
            "prop_list",
            creativeInfo.currentPropFrom?.let { models ->
                models.map { it.propId }.joinToString(",")
            }
        )
        var isDefaultProp = "0"
        // Reports "1" only when a from-prop id exists and equals the first prop's id; no props or
        // a different first prop gives "0".
        if (creativeInfo.fromPropId != null
        ) {
            isDefaultProp = if (creativeInfo.currentPropFrom?.getOrNull(0)?.propId == creativeInfo.fromPropId) "1" else "0"
        }
        eventParams.appendParam("is_default_prop", isDefaultProp)
        eventParams.appendParam(
            "prop_selected_from",
            creativeInfo.currentPropFrom?.map { it.from }?.joinToString(",")
        )
        eventParams.appendParam(
            "prop_impr_position",
            creativeInfo.currentPropFrom?.map { it.imprPosition }?.joinToString(",")
        )
        // Keeps the first segment with the strictly longest duration, so ties go to the earlier
        // one; for example, durations 3000, 5000, 5000 pick the second. A segment with a duration
        // of 0 or less is never picked, and when none is picked the reported type is 0.
        val longestSegment = preview.segments.fold<VideoSegmentInfo, VideoSegmentInfo?>(null) { best: VideoSegmentInfo?, segment: VideoSegmentInfo ->
            if (segment.duration > (best?.duration ?: 0L)) segment else best
        }
        val longestSegmentType = longestSegment?.let { segment ->
            MediaCounter.getVicutType(segment)
        } ?: 0
        eventParams.appendParam(
            "is_from_cc",
            longestSegmentType.toString()
        )
        eventParams.appendParam(
            "network_type",
            NetworkTypeResolver.getNetworkType(AppEnvironmentHolder.application).value
        )
        val challengeModels = context.titleInfo.challenges
        // Ids and hashtags are joined in the same order, so the nth entry of each belongs to the
        // same challenge; nothing is added when there are no challenges.
        if (!challengeModels.isNullOrEmpty()) {
            eventParams.appendParam("challenge_id", challengeModels.joinToString(",") { it.challengeId })
            eventParams.appendParam("hashtag_name", challengeModels.joinToString(",") { model: AVChallenge -> model.hashTag })
        }
        val stickerContext = context.stickerContext
        if (stickerContext != null) {
            if (stickerContext.infoStickers.isNotEmpty()) {
                // Joins sticker ids with commas and no trailing comma; for example, ids 11, 12 and
                // 13 give "11,12,13".
                val sb = StringBuilder()
                val size = stickerContext.infoStickers.size
                stickerContext.infoStickers.forEachIndexed { index: Int, sticker: StickerItemModel ->
                    sb.append(sticker.stickerId)
                    if (index != size - 1) {
                        sb.append(",")
                    }
                }
                eventParams.appendParam("info_sticker_list", sb.toString())
            }
            if (stickerContext.textStickers.isNotEmpty()) {
                // Only presence is reported: any number of text stickers gives "1", and none
                // leaves the key out.
                eventParams.appendParam("text_added", "1")
            }
        }
        val effectsContext = context.effectsContext
        if (effectsContext != null) {
            val effectsItemModel = effectsContext.effectsItem
            if (effectsItemModel != null) {
                eventParams.appendParam("effect_list", effectsItemModel.key)
            }
        }
        val filterContext = context.filterContext
        if (filterContext != null) {
            // Items with filterFrom 1 go to the edit list and items with 0 go to the shoot list;
            // items with other values are in neither.
            val editFilters = filterContext.filterItems.filter { filter: FilterItemModel -> filter.filterFrom == 1 }
            if (editFilters.isNotEmpty()) {
                eventParams.appendParam("edit_filter_id_list", editFilters.joinToString(",") { it.filterId })
            }
            val shootFilters = filterContext.filterItems.filter { filter: FilterItemModel -> filter.filterFrom == 0 }
            if (shootFilters.isNotEmpty()) {
                eventParams.appendParam("shoot_filter_id_list", shootFilters.joinToString(",") { it.filterId })
            }
            // filter_id_list holds a single id, preferring the first edit filter over the first
            // shoot filter; for example, shoot A followed by edit B reports B.
            val editFilter = filterContext.filterItems.firstOrNull { filter: FilterItemModel -> filter.filterFrom == 1 }
            if (editFilter != null) {
                eventParams.appendParam("filter_id_list", editFilter.filterId)
            } else {
                val shootFilterItem = filterContext.filterItems.firstOrNull { filter: FilterItemModel -> filter.filterFrom == 0 }
                if (shootFilterItem != null) {
                    eventParams.appendParam("filter_id_list", shootFilterItem.filterId)
                }
            }
        }
        val musicSegment = preview.musicSegment
        // music_id is added only when both the music segment and its music exist.
        if (musicSegment != null && musicSegment.music != null) {
            eventParams.appendParam("music_id", musicSegment.music!!.musicId)
        }
        eventParams.appendParam("file_duration_ms", preview.duration)
        eventParams.appendParam("marketplace_status", if (context.setting.enabled) "on" else "off")
        eventParams.appendParam("creation_retry_count", creationRetryCount)
        CommonParamsFiller.addGroupParams(eventParams)
        // Group params are always added; from-group params are added only when the recommend
        // experiment is on.
        if (RecommendMobExpConfig.isRecommendMobExpEnabled()) {
            CommonParamsFiller.addFromGroupParams(eventParams)
        }
        // The sync flag is passed as a boolean that is true only when the flag equals 1.
        MarketplaceAnalytics.addMarketplaceParams(eventParams, PublishSettingUtils.getSyncFlag(context.setting) == 1, context.marketplaceContext)
        // Sent last, so the event includes every parameter added above.
        EventAnalytics.sendEvent("publish", eventParams.params)
    }

    fun postPublishTask(
        publishContext: PublishContext,
        compileVideoResult: CompileVideoResult,
        uploadVideoResult: UploadVideoResult,
        uploaderType: Int,
        uploadVideoType: Int,
        addToPostReport: Boolean,
        prePublishType: Int,
        publishClickReportParamsV0: Long,
        publishClickReportParamsV1: Long,
        publishClickReportParamsV2: Long,
        publishClickReportParamsV3: Long,
        publishClickReportParamsV4: Long,
        publishClickReportParamsV5: Long,
        publishClickReportParamsV6: Long
    ) {
        val publishRetryCount = PublishPreferences.getPublishRetry(publishContext.creativeInfo.creationId)
        val creationRetryCount = PublishPreferences.getCreationRetry(publishContext.creativeInfo.creationId)
        // The V arguments are passed in the order V2, V1, V4, V3, V6, V5, V0, not in numeric
        // order. Each position decides which value the task receives, so reordering them changes
        // the report. Both retry counts are read on the calling thread before the task is queued.
        TaskExecutor.execute(
            PublishDurationReportTask<Any>(
                publishContext,
                publishClickReportParamsV2,
                publishClickReportParamsV1,
                compileVideoResult,
                uploadVideoResult,
                uploadVideoType,
                publishClickReportParamsV4,
                publishClickReportParamsV3,
                publishClickReportParamsV6,
                publishClickReportParamsV5,
                publishClickReportParamsV0,
                uploaderType,
                prePublishType,
                publishRetryCount,
                creationRetryCount
            )
        )
    }
}
