package app.feed;

import com.ss.android.vesdklite.utils.VESize;

/**
 * How the recording camera is opened: which way it looks, which camera API, the frame shape and
 * size, zoom limits and retries. CameraConfig builds one; the camera devices read it on open.
 */
public final class CameraOpenParams {
    public RecordCameraFacing facing = RecordCameraFacing.FACING_FRONT;
    public boolean frontCamera = true;
    public CameraType cameraType = CameraType.TYPE1;
    public VideoRatio videoRatio = VideoRatio.VIDEO_RATIO_16_9;
    public VESize previewSize;
    /** How many times a failed open is retried. */
    public int retryCount;
    /** The vendor night mode; nightModeValue applies only while it is not DISABLE. */
    public NightMode nightMode = NightMode.DISABLE;
    /** The vendor night-mode strength, used only while night mode is on. */
    public int nightModeValue;
    /** The vendor stabilization asked for; null when none is. */
    public StabilizationMode stabilization;
    /** The lowest camera2 hardware level accepted when the level check is on. */
    public int requiredHardwareLevel;
    /** Zoom limits; a negative value means the device's own range. */
    public float zoomMin = -1.0f;
    public float zoomMax = -1.0f;
    /** Which camera meters exposure on detected faces. */
    public FaceAEStrategy faceAEStrategy = FaceAEStrategy.DISABLE_FACEAE;
    /** The preview frame-rate range asked for. */
    public FpsRange fpsRange = new FpsRange(7, 30);
    /** The frame rate the recording aims at; the legacy camera picks its fps range around it. */
    public int frameRate = 30;
    /** Lets a front legacy camera use continuous video focus when it has it. */
    public boolean continuousVideo;
    /** A description of the device the camera runs on, handed to the camera as it opens. */
    public String deviceInfo;
}
