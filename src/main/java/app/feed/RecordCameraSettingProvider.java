package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.ab.PreviewSize;

import kotlin.jvm.functions.Function0;

/**
 * Builds the recording camera's setting on first use: the camera preview size getCameraParams
 * opens the camera with, camera type TYPE1, and the default exposure range.
 */
public final class RecordCameraSettingProvider implements Function0<CameraSetting> {
    public static final RecordCameraSettingProvider INSTANCE = new RecordCameraSettingProvider();

    @Override
    public final CameraSetting invoke() {
        PreviewSize previewSize = PreviewSizeConfig.getCameraPreviewSize();
        return new CameraSetting(previewSize.width, previewSize.height, CameraType.TYPE1);
    }
}
