package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.ab.PreviewSize;

import kotlin.jvm.functions.Function0;

/**
 * Builds the recording camera's setting on first use: the camera preview size getCameraParams
 * opens the camera with, camera type TYPE1, and the default exposure range.
 */
public final class RecordCameraViewModel$cameraCoreLazy$1 implements Function0<CameraSetting> {
    public static final RecordCameraViewModel$cameraCoreLazy$1 INSTANCE = new RecordCameraViewModel$cameraCoreLazy$1();

    @Override
    public final CameraSetting invoke() {
        PreviewSize previewSize = PreviewSizeConfig.getCameraPreviewSize();
        return new CameraSetting(previewSize.width, previewSize.height, CameraType.TYPE1);
    }
}
