package app.feed;

import com.ss.android.vesdklite.utils.VESize;

/**
 * Builds the CameraOpenParams a camera is opened or switched with; copying a config keeps every
 * setting that is not changed afterwards.
 */
public final class CameraConfig {
    public final CameraOpenParams config = new CameraOpenParams();

    public CameraConfig() {
    }

    public CameraConfig(CameraOpenParams from) {
        config.facing = from.facing;
        config.frontCamera = from.frontCamera;
        config.cameraType = from.cameraType;
        config.videoRatio = from.videoRatio;
        config.previewSize = from.previewSize;
        config.retryCount = from.retryCount;
        config.nightMode = from.nightMode;
        config.nightModeValue = from.nightModeValue;
        config.stabilization = from.stabilization;
        config.requiredHardwareLevel = from.requiredHardwareLevel;
        config.zoomMin = from.zoomMin;
        config.zoomMax = from.zoomMax;
    }

    public final CameraConfig setFacing(RecordCameraFacing facing) {
        config.facing = facing;
        config.frontCamera = facing == RecordCameraFacing.FACING_FRONT;
        return this;
    }

    public final CameraConfig setSize(int width, int height) {
        config.previewSize = new VESize(width, height);
        return this;
    }

    public final CameraConfig setVideoSize(int width, int height) {
        return setSize(width, height);
    }

    public final CameraConfig setNightMode(NightMode nightMode) {
        config.nightMode = nightMode;
        return this;
    }

    public final CameraConfig setStabilization(StabilizationMode stabilization) {
        config.stabilization = stabilization;
        return this;
    }
}
