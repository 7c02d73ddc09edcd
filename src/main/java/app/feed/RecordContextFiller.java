/*
 * Fills EventParams with recording-related values. These are a creation type label, camera and
 * encoding settings from the preview size and encode configs, lag figures from a media session,
 * and the shoot and creative parameters of a RecordContext.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.ab.PreviewSize;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

public final class RecordContextFiller {

  public static String resolveCreationType(CreativeViewModel viewModel) {
    // Photo is checked first, so a model for which both checks hold reports "photo"; "multi_clip"
    // is the fallback when neither holds.
    if (viewModel.isPhoto()) {
      return "photo";
    }
    if (viewModel.isQuickOrPhoto()) {
      return "video";
    }
    return "multi_clip";
  }

  public static void putCameraInfo(EventParams params) {
    PreviewSize size = PreviewSizeConfig.getCameraPreviewSize();
    String cameraType;
    CameraType type = CameraType.TYPE1;
    // With type set to TYPE1, this switch yields "camera1".
    switch (type) {
      case TYPE2:
        cameraType = "camera2";
        break;

      default:
        cameraType = "camera1";
        break;
    }

    params.put("camera_type", cameraType);
    // Formatted as width*height, e.g. 720 and 1280 give "720*1280".
    params.put("camera_preview_size", size.width + "*" + size.height);
    params.put("camera_video_ratio", VideoRatio.VIDEO_RATIO_16_9.name());
    params.put("camera_retry_count", CameraRetryCountConfig.getCameraRetryCount());
    int[] videoSize = PreviewSizeConfig.getVideoSize();
    String resolution;
    // Fewer than two entries leave the resolution as an empty string instead of throwing.
    if (videoSize.length >= 2) {
      resolution = String.valueOf(videoSize[0]) + "*" + videoSize[1];
    } else {
      resolution = "";
    }
    params.put("resolution", resolution);
    params.put("bite_rate", Float.valueOf(PreviewSizeConfig.getBitrateScale()));
  }

  public static void putLagInfo(EventParams params, MediaSession session) {
    params.put("lag_count", session.getStartTime());
    params.put("lag_max", session.getEndTime());
    params.put("lag_total_duration", Double.valueOf(session.getProgress()));
  }

  public static void putRecordInfo(EventParams eventParams, RecordContext recordContext) {
    CommonParamsFiller.addShootParams(eventParams, recordContext.baseMobParams);
    CommonParamsFiller.addCreativeParams(eventParams, recordContext.creativeInfo);

    int[] videoSize = PreviewSizeConfig.getVideoSize();
    // Unlike putCameraInfo, this indexes the array directly, so it expects at least two entries.
    eventParams.put("record_render_size", videoSize[0] + "*" + videoSize[1]);
    eventParams.put("record_use_hw", Boolean.valueOf(UseHardcodeConfig.isUseHardcode()));
    eventParams.put("record_bps", VideoEncodeConfig.getEncodeBitrate());
    // The profile is sent as its enum ordinal, so reordering that enum changes the reported
    // numbers.
    eventParams.put("record_video_profile", VideoEncodeConfig.getEncodeProfile().ordinal());
  }
}
