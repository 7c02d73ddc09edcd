/*
 * Builds and sends one publish_ended analytics event when run as a callable. It reads stage
 * timestamps from the task holder and file details from disk. From these it derives costs, upload
 * speed and clamped durations, records the publish end in preferences, and posts everything under
 * fixed keys. Nothing is reported when the holder has no publish context.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PublishStatsReporter<V> implements Callable {

    public PublishTaskHolder timing;

    public PublishResult result;

    public Integer publishRetryCount;

    public Integer creationRetryCount;

    public PublishStage stage;

    public int errorCode;

    public PublishStatsReporter(PublishTaskHolder timing, PublishResult result, Integer publishRetryCount, Integer creationRetryCount, PublishStage stage, int errorCode) {
        this.timing = timing;
        this.result = result;
        this.publishRetryCount = publishRetryCount;
        this.creationRetryCount = creationRetryCount;
        this.stage = stage;
        this.errorCode = errorCode;
    }

    @Override
    public final Object call() {
        PublishContext publishContext = this.timing.publishContext;
        if (publishContext == null) {
            return null;
        }
        // The end is recorded before any file or event work, so it is stored even if a later step
        // throws.
        PublishPreferences.setPublishEnd(publishContext.creativeInfo.creationId, this.result.code);
        // File size in whole kilobytes, rounded down, so 1500 bytes gives 1. A missing file gives
        // 0, because File.length returns 0 for it.
        long size = new File(publishContext.compileInfo.getFilePath()).length() / 1024;
        VEUtilsLite.VEFileInfo videoInfo = VEUtilsLite.getFileInfo(publishContext.compileInfo.getFilePath());
        // Without file info, a default instance keeps every file key in the event, filled with
        // default field values.
        if (videoInfo == null) {
            videoInfo = new VEUtilsLite.VEFileInfo();
        }
        // Upload span minus the time spent waiting for synthesis: token 1000, done 9000 and wait
        // 2000 give 6000 ms.
        long uploadCost = (this.timing.uploadTime - this.timing.uploadToken) - this.timing.waitSyntheticTime;
        long syntheticCost = this.timing.syntheticTime - this.timing.syntheticToken;
        long startMs = publishContext.serviceParams.timestamp;
        // Both gaps are measured from the service timestamp.
        long publishCost = this.timing.finishTime - startMs;
        long clickEnterPublishCost = this.timing.startTime - startMs;
        // Kilobytes per second, with a zero cost replaced by 1 to avoid dividing by zero; 2048 KB
        // over 4000 ms gives 512.
        long uploadSpeed = (1000 * size) / (uploadCost == 0 ? 1 : uploadCost);

        EventParams params = new EventParams();
        params.put("creation_id", publishContext.creativeInfo.creationId);
        params.put("is_fast_import", Boolean.valueOf(CreativeInfoUtils.isDefaultType(publishContext.creativeInfo)));
        params.put("content_type", CreativeInfoUtils.getCreativeType(publishContext.creativeInfo));
        params.put("is_multi_content", publishContext.editPreviewInfo.segments.size() > 1 ? 1 : 0);
        params.put("content_source", CreativeInfoUtils.getSourceType(publishContext.creativeInfo));
        params.put("video_type", CreativeInfoUtils.getSlideshowFlag(publishContext.creativeInfo));
        params.put("shoot_way", publishContext.mobParams.shootWay);
        params.put("publish_retry_count", this.publishRetryCount);
        params.put("creation_retry_count", this.creationRetryCount);
        params.put("file_size", size);
        params.put("file_duration_ms", videoInfo.duration);
        params.put("file_bitrate", videoInfo.bitrate);
        params.put("file_fps", videoInfo.fps);
        params.put("resolution", videoInfo.width + "*" + videoInfo.height);
        params.put("encode_video_duration", syntheticCost);
        params.put("upload_video_duration", uploadCost);
        params.put("duration", this.timing.finishTime - this.timing.startTime);
        params.put("user_view_publish_duration", publishCost);
        params.put("gap_click_start", clickEnterPublishCost);
        params.put("gap_start_end", this.timing.finishTime - this.timing.startTime);
        // Each appreciable duration starts at the later of its token time and the publish start,
        // and negative results become 0. For example, token 800, start 1000 and done 1500 give
        // 500.
        long authKeyTime = this.timing.authKeyTime - (this.timing.authKeyToken < this.timing.startTime ? this.timing.startTime : this.timing.authKeyToken);
        if (authKeyTime < 0) {
            authKeyTime = 0;
        }
        params.put("appreciable_authkey_duration", authKeyTime);
        long syntheticTime = this.timing.syntheticTime - (this.timing.syntheticToken < this.timing.startTime ? this.timing.startTime : this.timing.syntheticToken);
        if (syntheticTime < 0) {
            syntheticTime = 0;
        }
        params.put("appreciable_synthetic_duration", syntheticTime);
        long uploadAppreciableCost = this.timing.uploadTime - (this.timing.uploadToken < this.timing.startTime ? this.timing.startTime : this.timing.uploadToken);
        if (uploadAppreciableCost < 0) {
            uploadAppreciableCost = 0;
        }
        params.put("appreciable_upload_duration", uploadAppreciableCost);
        long createAwemeCost = this.timing.createAwemeTime - (this.timing.createAwemeToken < this.timing.startTime ? this.timing.startTime : this.timing.createAwemeToken);
        if (createAwemeCost < 0) {
            createAwemeCost = 0;
        }
        params.put("appreciable_createaweme_duration", createAwemeCost);
        params.put("upload_speed", uploadSpeed);
        params.put("video_upload_type", publishContext.serviceParams.uploadMode);
        params.put("uploader_type", this.timing.uploaderType);
        params.put("publish_from_page", publishContext.publishMobParams.enterFrom);
        params.put("retry_publish", publishContext.serviceParams.retryCount > 0 ? 1 : 0);
        // pre_publish_type carries the holder's error code, while error_code carries this
        // reporter's own code.
        params.put("pre_publish_type", this.timing.errorCode);
        params.put("publish_result", this.result.code);
        params.put("publish_stage", this.stage.code);
        params.put("error_code", this.errorCode);
        params.put("network_type", NetworkTypeResolver.resolve(AppEnvironmentHolder.application).type);
        // The probe speed, codec and wait-time keys are added only when their value is positive or
        // non-empty.
        int uploadProbeSpeed = CreativeServicesHolder.defaultService.getUploadSpeedController().getSpeedValue();
        if (uploadProbeSpeed > 0) {
            params.put("upload_probe_speed", uploadProbeSpeed);
        }
        if (videoInfo.videoFormatName != null && videoInfo.videoFormatName.length() > 0) {
            params.put("codec_type", videoInfo.videoFormatName);
        }
        params.put("compose_coding", this.timing.codingMode);
        if (this.timing.waitSyntheticTime > 0) {
            params.put("upload_wait_time_ms", this.timing.waitSyntheticTime);
        }

        // Unit is returned only after the event is sent; the earlier null return marks the skipped
        // case.
        EventAnalytics.sendEvent("publish_ended", params.params);
        return Unit.INSTANCE;
    }
}
