/*
 * Builds the EditContext that opens the editor for a picked set of media, choosing one of two
 * preview shapes by feed type. The type index, the two feed flags and the prop anchors are worked
 * out first and folded into a fresh CreativeInfo and a fresh AVBaseMobParams. The IMAGE branch
 * then sizes each still image's duration against the GIFs' total and, in NLE photo mode, adds
 * per-image album data. The VIDEO/MIX branch resolves an output size from layered settings and
 * gives still images a fixed length. It also writes that length into the passed MediaModel
 * objects.
 */
package app.feed

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.EditPageExtraInfo
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewConfig
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.media.MediaModel
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageEditInfo
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageOriginInfo
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo

object EditContextFactory {

    @JvmStatic
    fun createEditContext(
        feedType: Int,
        mediaList: List<MediaModel>,
        creativeInfo: CreativeInfo,
        baseMobParams: AVBaseMobParams,
        externalContext: ExternalContext?,
        clipInfo: MusicSegmentInfo?,
        extraInfo: EditPageExtraInfo?,
        typeIndex: Int?,
        enableMediaPropAnchorsInEditing: Boolean?,
        publishConfig: PublishSetting?,
        propList: List<Pair<CreateAnchorInfo, PropItemModel>?>,
    ): EditContext {
        // NLE photo mode needs the capability check to pass and no GIF anywhere in the list; one
        // GIF falls back to the older photo preview.
        val enableNLEPhotoMode = CapabilityChecker.isAvailable() && mediaList.none { it.isGif() }

        // A caller-supplied typeIndex always wins. Otherwise VIDEO and MIX give 0, IMAGE gives 3
        // or 2 depending on NLE photo mode, and any other feedType throws.
        val typeIndex = typeIndex ?: when (feedType) {
            SelectedMediaContentType.VIDEO, SelectedMediaContentType.MIX -> 0
            SelectedMediaContentType.IMAGE -> if (enableNLEPhotoMode) {
                3
            } else {
                2
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Prop anchors are filled only when the photo-tab feature is supported and the caller
        // passed exactly true; false or null leaves them null. Null pairs are dropped.
        var propAnchors: List<PropItemModel>? = null
        if (PhotoTabPropAnchorConfig.isPhotoTabPropAnchorSupported()
            && enableMediaPropAnchorsInEditing == true
        ) {
            propAnchors = propList.map { it?.second }.filterNotNull()
        }
        // MIX counts as a video feed too, so isVideoFeed and isMixFeed are both true for it.
        val isVideoFeed = (feedType == SelectedMediaContentType.VIDEO || feedType == SelectedMediaContentType.MIX)
        val isMixFeed = (feedType == SelectedMediaContentType.MIX)
        // Same gate as propAnchors, taking the first element of each non-null pair instead of the
        // second.
        var anchors: List<CreateAnchorInfo>? = null
        if (PhotoTabPropAnchorConfig.isPhotoTabPropAnchorSupported()
            && enableMediaPropAnchorsInEditing == true
        ) {
            anchors = propList.map { it?.first }.filterNotNull()
        }

        // Copies the listed fields from the incoming CreativeInfo and overrides the mode, the feed
        // flags and the anchor fields with the values derived above. Fields not passed take the
        // constructor's defaults.
        val inputInfoForEdit = creativeInfo.run {
            CreativeInfo(
                creationId = creationId,
                originalMode = typeIndex,
                videoTab = videoTab,
                cameraPosition = cameraPosition,
                countDownMode = countDownMode,
                isVideoFeed = isVideoFeed,
                musicOriginal = musicOriginal,
                isFromDraft = isFromDraft,
                createAnchorInfos = anchors,
                currentPropFrom = propAnchors,
                fromPropId = fromPropId,
                isMix = isMixFeed,
                defaultEnableMediaPropAnchorsInEditing = enableMediaPropAnchorsInEditing,
                isFromIm = isFromIm,
                isLocked = isLocked,
                inputAnchorLocked = inputAnchorLocked
            )
        }

        // The current time fills the fourth slot of the new params. The incoming timestamp is then
        // copied over, so the edit session keeps the caller's timestamp.
        val inputBaseMobParamsToEdit = AVBaseMobParams.create(
            baseMobParams.shootWay,
            baseMobParams.enterFrom,
            baseMobParams.shootEnterFrom,
            System.currentTimeMillis(), // 项目id
            baseMobParams.isInMainActivity,
        ).also {
            it.timestamp = baseMobParams.timestamp
        }

        val inputPreviewInfo = when (feedType) {
            SelectedMediaContentType.IMAGE -> {
                // GIFs keep their own duration and count toward the total. Only non-GIF items
                // share the budget computed below.
                val imageCount = mediaList.count { !it.isGif() }
                val totalGifDuration = mediaList.sumOf { if (it.isGif()) it.duration.toInt() else 0 }

                // Images default to 3 s each; otherwise they are stretched or shrunk so the whole preview lasts 10 to 60 s.
                val imageDuration = if (totalGifDuration.toFloat() >= 60_000f) {
                    3000L
                } else {
                    val totalDuration = (3000L * imageCount + totalGifDuration).toFloat()
                    when {
                        totalDuration < 10_000f -> ((10_000f - totalGifDuration) / imageCount).toLong()
                        totalDuration <= 60_000f -> 3000L
                        else -> ((60_000f - totalGifDuration) / imageCount).toLong()
                    }
                }

                // Only the NLE path uses this configured size; the other image path uses a fixed
                // 720x1280.
                val previewSize = PhotoModePreviewSizeConfig.getPreviewSize()

                if (enableNLEPhotoMode) {
                    val imageAlbumData = ImageAlbumData(
                        mediaList.mapIndexed { index, media ->
                            val (originWidth, originHeight) = if (media.orientation == 90 || media.orientation == 270) {
                                media.height to media.width
                            } else {
                                media.width to media.height
                            }
                            // The id joins the creation id, the list position and the current
                            // time, so items of one album differ by index.
                            ImageData(
                                "${creativeInfo.creationId}_${index}_${System.currentTimeMillis()}",
                                // Path, original size, edit size (the original one at first), MIME type, orientation.
                                ImageOriginInfo(
                                    media.filePath,
                                    originWidth,
                                    originHeight,
                                    originWidth,
                                    originHeight,
                                    media.mimeType,
                                    media.orientation
                                ),
                                // Flags 24 default the ratio mode and ratio; only fullScreen (zoom) is given.
                                ImageEditInfo(0, 0f, ZoomConfig.isBelowThreshold(originWidth.toFloat() / originHeight), 24),
                                index
                            )
                        },
                        previewSize.previewWidth,
                        previewSize.previewHeight
                    )

                    // Mask 0x38: default clip (the whole duration), no music sync clip, default audio.
                    EditPreviewInfo(
                        mediaList.map { MediaModelMapper.toSegmentInfoWithDuration(it, if (it.isGif()) it.duration else imageDuration) },
                        EditPreviewConfig(3, previewSize.previewWidth, previewSize.previewHeight, false),
                        clipInfo,
                        null,
                        null,
                        null,
                        imageAlbumData,
                        0x38
                    )
                } else {
                    // Mask 0xB8: as above, and no image album data.
                    EditPreviewInfo(
                        mediaList.map { MediaModelMapper.toSegmentInfoWithDuration(it, if (it.isGif()) it.duration else imageDuration) },
                        EditPreviewConfig(2, 720, 1280, false),
                        clipInfo,
                        null,
                        null,
                        null,
                        null,
                        0xB8
                    )
                }
            }
            else -> {
                // Still images count 3000 ms each here. Videos and GIFs count their real duration.
                val totalDuration = mediaList.sumOf {
                    if (it.mimeType.startsWith("image") && !it.isGif()) {
                        3000
                    } else {
                        it.duration.toInt()
                    }
                }

                // A short selection stretches each still image. For example, a single image totals
                // 3000 ms, under 5000, so it becomes 4000 ms long; with a 10 s video added it
                // stays 3000 ms.
                val videoDuration = if (totalDuration < 5000) {
                    4000L
                } else {
                    3000L
                }

                // Starts from the size setting parsed into width and height, or 576x1024 when it
                // cannot be parsed.
                var (videoDefaultWidth, videoDefaultHeight) = SizePairParser.toWidthHeightPair(
                    VideoSizeSettingConfig.getVideoSizeSetting()
                ) ?: (576 to 1024)


                // Index into the size category list, 0 when unset.
                val sizeIndex = LayeredConfigManager.getInt(true, "upload_video_size_index", 0)
                var sizeCateGory: List<String>? = null

                // The category array is read in a try block so a failing settings read leaves
                // sizeCateGory null.
                try {
                    sizeCateGory = SettingsManager.getSetting<Array<String>>(
                        "upload_video_size_category",
                        Array<String>::class.java
                    )?.toList()
                } catch (e: Throwable) {
                    // An unreadable setting leaves the default size in place.
                }


                var result: Pair<Int, Int>? = null
                // The category entry replaces the default only when the list exists, is non-empty
                // and the index is below its size. An unparseable entry also leaves result null.
                if (sizeCateGory != null) {
                    if (sizeCateGory.isNotEmpty()) {
                        if (sizeIndex < sizeCateGory.size) {
                            result = SizePairParser.toWidthHeightPair(sizeCateGory[sizeIndex])
                        }
                    }
                }

                if (result != null) {
                    videoDefaultWidth = result.first
                    videoDefaultHeight = result.second
                }

                // A zero or negative dimension from either source falls back to 576x1024.
                if (videoDefaultWidth <= 0 || videoDefaultHeight <= 0) {
                    videoDefaultWidth = 576
                    videoDefaultHeight = 1024
                }

                // Only the exact 576 width is upgraded to 720x1280, and only when both the HEVC
                // flag and hardware encoding are on.
                if (HevcHighResolutionConfig.isEnabled()
                    && videoDefaultWidth == 576
                    && CodecUtil.isHardwareEncodeEnabled()) {
                    videoDefaultWidth = 720
                    videoDefaultHeight = 1280
                    CreativeToolLog.info("ResolutionConfig , use high resolution")
                }

                // Mask 0xB8: default clip (the whole duration), no music sync clip, default audio,
                // no image album data.
                val previewInfo = EditPreviewInfo(
                    mediaList.map {
                        // This assigns the duration on the caller's MediaModel objects, not on a
                        // copy, before they are mapped to segments.
                        if (it.mimeType.startsWith("image") && !it.isGif()) {
                            it.duration = videoDuration
                        }
                        MediaModelMapper.toSegmentInfo(it)
                    },
                    EditPreviewConfig(1, videoDefaultWidth, videoDefaultHeight, false),
                    clipInfo,
                    null,
                    null,
                    null,
                    null,
                    0xB8
                )

                // When the clip page is skipped, a preview longer than the long-video threshold is
                // clipped to the range from 0 to that threshold.
                if (SkipClipPageConfig.shouldSkipClipPage() && previewInfo.getDuration() > VideoDurationLimits.getLongVideoThresholdMs()) {
                    previewInfo.clipInfo.setRange(SegmentClipInfo(0, VideoDurationLimits.getLongVideoThresholdMs()))
                }
                previewInfo
            }
        }

        // A null externalContext or publishConfig is replaced by a fresh default instance.
        // Mask 0x7FC0: the contexts after extraInfo take their defaults.
        return EditContext(
            inputInfoForEdit,
            inputBaseMobParamsToEdit,
            inputPreviewInfo,
            externalContext ?: ExternalContext(),
            publishConfig ?: PublishSetting(),
            extraInfo,
            null, null, null, null, null, null, null, null, null,
            0x7FC0
        )

    }
}
