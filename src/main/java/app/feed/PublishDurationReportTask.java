/*
 * After a publish ends, collects timing, file and context data and sends two analytics events,
 * "publish_finish" and then "tool_performance_publish_duration". The constructor only stores the
 * timestamps and results. call() measures the compiled output file, derives durations and offsets
 * from baseTime, and builds each event's parameters separately. It is a Callable, so it can be
 * submitted to an executor, and its work happens when it runs, not when it is built.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class PublishDurationReportTask<V> implements Callable {
    public long uploadStartTime;
    public long uploadEndTime;
    public PublishContext publishContext;

    public CompileVideoResult composeResult;

    public UploadVideoResult uploadResult;
    public int uploadVideoType;
    public long synthesisStartTime;
    public long synthesisEndTime;
    public long publishEndTime;
    public long publishClickTime;
    /**
     * Reference point for all offset keys: baseTime 1000 and uploadStartTime 1500 give
     * and_start_upload_time 500.
     */
    public long baseTime;
    public int uploaderType;
    public int prePublishType;

    public int publishRetryCount;
    public int creationRetryCount;

    /**
     * Parameter order differs from the field order: synthesis and upload pass their end time
     * before their start time, so callers must keep that order.
     */
    public PublishDurationReportTask(
            PublishContext publishContext,
            long publishEndTime,
            long publishClickTime,
            CompileVideoResult composeResult,
            UploadVideoResult uploadResult,
            int uploadVideoType,
            long synthesisEndTime,
            long synthesisStartTime,
            long uploadEndTime,
            long uploadStartTime,
            long baseTime,
            int uploaderType,
            int prePublishType,
            int publishRetryCount,
            int creationRetryCount
    ) {
        this.publishContext = publishContext;
        this.publishEndTime = publishEndTime;
        this.publishClickTime = publishClickTime;
        this.composeResult = composeResult;
        this.uploadResult = uploadResult;
        this.uploadVideoType = uploadVideoType;
        this.synthesisEndTime = synthesisEndTime;
        this.synthesisStartTime = synthesisStartTime;
        this.uploadEndTime = uploadEndTime;
        this.uploadStartTime = uploadStartTime;
        this.baseTime = baseTime;
        this.uploaderType = uploaderType;
        this.prePublishType = prePublishType;
        this.publishRetryCount = publishRetryCount;
        this.creationRetryCount = creationRetryCount;
    }

    @Override
    public final Object call() {
        PublishContext publishContext = this.publishContext;

        String outputPath = publishContext.compileInfo.getOutputPath();
        // Whole kilobytes by integer division, so 2559 bytes gives 2; a missing file has length 0
        // and reports 0.
        long sizeKb = new File(outputPath).length() / 1024L;

        VEUtilsLite.VEFileInfo fileInfo = VEUtilsLite.getFileInfo(publishContext.compileInfo.getOutputPath());
        // A null result is replaced by a default VEFileInfo, so width, height, fps, bitrate and
        // duration then report their default values instead of failing.
        if (fileInfo == null) {
            fileInfo = new VEUtilsLite.VEFileInfo();
        }

        long clickToEnd = this.publishEndTime - this.publishClickTime;
        // Click-to-end time as a plain decimal string in the US locale, so the digits are never
        // localized; the same gap is also sent as a number under gap_start_end.
        String oldUserViewPublishDuration = String.format(
                Locale.US,
                "%d",
                Arrays.copyOf(new Object[]{clickToEnd}, 1)
        );

        int fileDurationMs = fileInfo.duration;
        int fps = fileInfo.fps;

        // is_remux comes from isFast and use_hw_encode from isHdr; both stay false without a
        // compose result, and only the second event reports them.
        boolean isRemux = false;
        CompileVideoResult composeResult = this.composeResult;
        if (composeResult != null) {
            isRemux = composeResult.isFast;
        }

        boolean useHwEncode = false;
        CompileVideoResult hwComposeResult = this.composeResult;
        if (hwComposeResult != null) {
            useHwEncode = hwComposeResult.isHdr;
        }

        UploadVideoResult uploadResult = this.uploadResult;
        // Defaults to 0 without an upload result; the second event always sends it, while the
        // first sends upload_wait_time_ms only when it is positive.
        long waitSyntheticTimeMs = 0L;
        if (uploadResult != null) {
            waitSyntheticTimeMs = uploadResult.waitSyntheticTime;
        }

        NetworkType networkType = NetworkTypeResolver.getNetworkType(PlayerKitAppContext.application);

        String creationId = publishContext.creativeInfo.creationId;
        String shootWay = publishContext.mobParams.shootWay;
        boolean isDefaultType = CreativeInfoUtils.isDefaultType(publishContext.creativeInfo);
        int bitrate = fileInfo.bitrate;
        // 1 when the edit preview has more than one segment, otherwise 0.
        int isMultiContent = publishContext.editPreviewInfo.segments.size() > 1 ? 1 : 0;
        String contentType = CreativeInfoUtils.getCreativeType(publishContext.creativeInfo);
        String contentSource = CreativeInfoUtils.getSourceType(publishContext.creativeInfo);
        int videoType = CreativeInfoUtils.getSlideshowFlag(publishContext.creativeInfo);
        int videoUploadType = this.uploadVideoType;
        Pair<Integer, Integer> resolution = new Pair<>(fileInfo.width, fileInfo.height);

        long encodeVideoDurationMs = this.synthesisEndTime - this.synthesisStartTime;
        // Upload time in the first event excludes the wait for synthesis: upload 1000 to 9000 with
        // 3000 wait gives 5000.
        long uploadVideoDurationMs = this.uploadEndTime - this.uploadStartTime;
        UploadVideoResult uploadResultFinal = this.uploadResult;
        if (uploadResultFinal != null) {
            uploadVideoDurationMs -= uploadResultFinal.waitSyntheticTime;
        }

        long userViewPublishDurationMs = this.publishEndTime - this.baseTime;
        long gapClickStartMs = this.publishClickTime - this.baseTime;
        long gapStartEndMs = this.publishEndTime - this.publishClickTime;
        long startSynthesizeTimeMs = this.synthesisStartTime - this.baseTime;
        long endSynthesizeTimeMs = this.synthesisEndTime - this.baseTime;
        long startUploadTimeMs = this.uploadStartTime - this.baseTime;
        long endUploadTimeMs = this.uploadEndTime - this.baseTime;

        int uploaderTypeFinal = this.uploaderType;
        String publishFromPage = publishContext.publishMobParams.enterFrom;
        // Derived from the service retry count in the context, which is separate from the
        // publishRetryCount passed to the constructor.
        int isRetry = publishContext.serviceParams.retryCount > 0 ? 1 : 0;
        int prePublishType = this.prePublishType;

        CompileVideoResult composeResultFinal = this.composeResult;
        String codecType = fileInfo.videoFormatName;
        // A null format name becomes an empty string, and the codec_type key is then left out.
        if (codecType == null) {
            codecType = "";
        }

        int networkTypeCode = networkType.code;
        int retryCount = this.publishRetryCount;
        int creationRetryCount = this.creationRetryCount;
        // A zero duration is replaced by 1 to avoid dividing by zero; 2048 KB over 4000 ms gives
        // 2048000 / 4000 = 512 KB per second.
        long uploadVideoDuration = uploadVideoDurationMs == 0L ? 1L : uploadVideoDurationMs;
        long uploadSpeed = (1000L * sizeKb) / uploadVideoDuration;

        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creationId);
        eventParams.put("is_fast_import", Boolean.valueOf(isDefaultType));
        eventParams.put("file_size", sizeKb);
        eventParams.put("file_duration_ms", fileDurationMs);
        eventParams.put("file_bitrate", bitrate);
        eventParams.put("file_fps", fps);
        eventParams.put("old_user_view_publish_duration", oldUserViewPublishDuration);
        eventParams.put("content_type", contentType);
        eventParams.put("is_multi_content", isMultiContent);
        eventParams.put("content_source", contentSource);
        eventParams.put("video_type", videoType);
        eventParams.put("video_upload_type", videoUploadType);
        eventParams.put("shoot_way", shootWay);
        // Sent as true every time; the coding actually used is reported separately as
        // compose_coding.
        eventParams.put("is_hardcode", Boolean.valueOf(true));
        eventParams.put("resolution", ResolutionLabelFormatter.formatSize(resolution));
        eventParams.put("encode_video_duration", encodeVideoDurationMs);
        eventParams.put("upload_video_duration", uploadVideoDurationMs);
        eventParams.put("user_view_publish_duration", userViewPublishDurationMs);
        // duration repeats user_view_publish_duration, and and_end_create_aweme_time below carries
        // the same value.
        eventParams.put("duration", userViewPublishDurationMs);
        eventParams.put("gap_click_start", gapClickStartMs);
        eventParams.put("gap_start_end", gapStartEndMs);
        // Fixed at 0, while the other and_* keys are offsets from baseTime.
        eventParams.put("and_user_click_time", 0L);
        eventParams.put("and_start_synthetise_time", startSynthesizeTimeMs);
        eventParams.put("and_end_synthetise_time", endSynthesizeTimeMs);
        eventParams.put("and_start_upload_time", startUploadTimeMs);
        eventParams.put("and_end_upload_time", endUploadTimeMs);
        eventParams.put("and_end_create_aweme_time", userViewPublishDurationMs);
        eventParams.put("uploader_type", uploaderTypeFinal);
        eventParams.put("publish_from_page", publishFromPage);
        eventParams.put("retry_publish", isRetry);
        eventParams.put("pre_publish_type", prePublishType);
        eventParams.put("upload_speed", uploadSpeed);
        eventParams.put("network_type", networkTypeCode);
        eventParams.put("publish_retry_count", retryCount);
        eventParams.put("creation_retry_count", creationRetryCount);

        if (codecType.length() > 0) {
            eventParams.put("codec_type", codecType);
        }

        // The speed controller's value is added only when it is positive.
        int probeSpeed = CreativeServices.defaultService.getUploadSpeedController().getSpeedValue();
        if (probeSpeed > 0) {
            eventParams.put("upload_probe_speed", probeSpeed);
        }

        // Reported only when a compose result exists: isHdr maps to "hardcoding", otherwise
        // "softcoding".
        if (composeResultFinal != null) {
            eventParams.put("compose_coding", composeResultFinal.isHdr ? "hardcoding" : "softcoding");
        }

        if (uploadResultFinal != null) {
            long waitSyntheticTimeMsOuter = uploadResultFinal.waitSyntheticTime;
            if (waitSyntheticTimeMsOuter > 0L) {
                eventParams.put("upload_wait_time_ms", waitSyntheticTimeMsOuter);
            }
        }

        // The first event is sent before the second one's parameters are built.
        EventRecordLogger.sendEvent("publish_finish", eventParams.params);

        // The second event recomputes the shared values on its own. It leaves out file duration,
        // fps, multi-content, page, retry, speed and network keys, and adds the remux,
        // hardware-encode and wait values.
        String creationId2 = publishContext.creativeInfo.creationId;
        String shootWay2 = publishContext.mobParams.shootWay;
        boolean isDefaultType2 = CreativeInfoUtils.isDefaultType(publishContext.creativeInfo);
        int bitrate2 = fileInfo.bitrate;
        String contentType2 = CreativeInfoUtils.getCreativeType(publishContext.creativeInfo);
        String contentSource2 = CreativeInfoUtils.getSourceType(publishContext.creativeInfo);
        int videoType2 = CreativeInfoUtils.getSlideshowFlag(publishContext.creativeInfo);
        int videoUploadType2 = this.uploadVideoType;
        Pair<Integer, Integer> resolution2 = new Pair<>(fileInfo.width, fileInfo.height);

        long encodeVideoDurationMs2 = this.synthesisEndTime - this.synthesisStartTime;
        // Raw upload span: unlike the first event, it is not reduced by the wait time, so the
        // earlier example reports 8000 here.
        long uploadVideoDurationMs2 = this.uploadEndTime - this.uploadStartTime;
        long userViewPublishDurationMs2 = this.publishEndTime - this.baseTime;
        long gapClickStartMs2 = this.publishClickTime - this.baseTime;
        long gapStartEndMs2 = this.publishEndTime - this.publishClickTime;
        long startSynthesizeTimeMs2 = this.synthesisStartTime - this.baseTime;
        long endSynthesizeTimeMs2 = this.synthesisEndTime - this.baseTime;
        long startUploadTimeMs2 = this.uploadStartTime - this.baseTime;
        long endUploadTimeMs2 = this.uploadEndTime - this.baseTime;

        String codecType2 = fileInfo.videoFormatName;
        if (codecType2 == null) {
            codecType2 = "";
        }

        int uploaderTypeFinal2 = this.uploaderType;

        EventParams eventParams2 = new EventParams();
        eventParams2.put("creation_id", creationId2);
        eventParams2.put("is_fast_import", Boolean.valueOf(isDefaultType2));
        eventParams2.put("file_size", sizeKb);
        eventParams2.put("file_bitrate", bitrate2);
        eventParams2.put("old_user_view_publish_duration", oldUserViewPublishDuration);
        eventParams2.put("content_type", contentType2);
        eventParams2.put("content_source", contentSource2);
        eventParams2.put("video_type", videoType2);
        eventParams2.put("video_upload_type", videoUploadType2);
        eventParams2.put("shoot_way", shootWay2);
        eventParams2.put("is_hardcode", Boolean.valueOf(true));
        eventParams2.put("resolution", ResolutionLabelFormatter.formatSize(resolution2));
        eventParams2.put("encode_video_duration", encodeVideoDurationMs2);
        eventParams2.put("upload_video_duration", uploadVideoDurationMs2);
        eventParams2.put("user_view_publish_duration", userViewPublishDurationMs2);
        eventParams2.put("gap_click_start", gapClickStartMs2);
        eventParams2.put("gap_start_end", gapStartEndMs2);
        eventParams2.put("and_user_click_time", 0L);
        eventParams2.put("and_start_synthetise_time", startSynthesizeTimeMs2);
        eventParams2.put("and_end_synthetise_time", endSynthesizeTimeMs2);
        eventParams2.put("and_start_upload_time", startUploadTimeMs2);
        eventParams2.put("and_end_upload_time", endUploadTimeMs2);
        eventParams2.put("and_end_create_aweme_time", userViewPublishDurationMs2);
        eventParams2.put("uploader_type", uploaderTypeFinal2);
        eventParams2.put("is_remux", Boolean.valueOf(isRemux));
        eventParams2.put("use_hw_encode", Boolean.valueOf(useHwEncode));
        eventParams2.put("upload_wait_time_ms", waitSyntheticTimeMs);

        if (codecType2.length() > 0) {
            eventParams2.put("codec_type", codecType2);
        }

        EventRecordLogger.sendEvent("tool_performance_publish_duration", eventParams2.params);

        // Returns the Kotlin Unit singleton, since the result carries no data.
        return Unit.INSTANCE;
    }
}
