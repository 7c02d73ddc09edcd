/*
 * Drives one device through the legacy android.hardware.Camera API. open picks the camera whose
 * facing matches the request, sets frame rate, focus mode, preview size, zoom ratios and exposure,
 * then sets the display orientation. After setSurfaceHolder, startCapture binds the holder's
 * SurfaceTexture and starts the preview; stopCapture stops it and closeDevice releases the device.
 * Tap focus and metering map a view point into the camera's -1000..1000 area space through
 * computeFocusRect, and setZoom snaps a multiplied zoom value to the nearest supported ratio.
 * Progress goes to the listener as numeric codes, and facing and flash answers are cached in
 * featureFlags.
 */
package app.feed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.record.camera.TEFrameSizei;
import com.ss.android.vesdklite.utils.VESize;

import java.util.ArrayList;
import java.util.List;

public final class LegacyCamera extends AbstractCamera {
    private static final String TAG = "LECamera1";
    /**
     * Index passed to Camera.open and getCameraInfo. It is -1 until open runs; open resets it to 0
     * before searching, so an unmatched facing falls back to the first camera.
     */
    public int cameraId = -1;
    /**
     * Supported zoom ratios in hundredths, where 100 means 1.0x, as the Camera API reports them.
     * While this is null, setZoom does nothing.
     */
    public List<Integer> zoomRatios;
    /**
     * Running zoom in the same hundredths as zoomRatios. setZoom multiplies and clamps it but
     * keeps the unrounded value, so small pinch steps add up across calls.
     */
    public float zoomValue = 100.0f;
    public Camera camera;
    /**
     * Focus mode chosen in open. Empty means the device supports none of the candidates, and tap
     * focus then applies only metering.
     */
    public String focusMode = "";
    public SurfaceTexture surfaceTexture;
    public Context context;
    public CameraOpenParams openConfig;
    /** Retries left for a failed preview start; the device stays open while any remain. */
    public int retryCount;
    public Handler handler;
    // AE compensation
    public int exposureCompensation;

    /**
     * Source of the SurfaceTexture. It must be set through setSurfaceHolder before startCapture,
     * or startCapture returns -108.
     */
    public TextureHolder textureSource;

    public GyroFocusHelper gyroFocus;
    /**
     * Read once in the constructor; while false, gyroFocus stays null.
     */
    public boolean gyroFocusEnabled;

    /**
     * Reused single-entry lists for setFocusAreas and setMeteringAreas. Each call clears and
     * refills them, so anyone holding a list returned earlier sees the new area.
     */
    public final List<Camera.Area> focusAreas = new ArrayList<>();
    public final List<Camera.Area> meteringAreas = new ArrayList<>();

    /**
     * Reads the exposure compensation and gyro focus switches from VeConfigStore. The compensation
     * is applied only later, in open, after the device's exposure range has been recorded.
     */
    public LegacyCamera(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;

        exposureCompensation = VeConfigStore.getInstance().getInt("velite_camera_exposure_compensation", 0);
        LELogcat.Log(2, TAG, "exposure comp = " + exposureCompensation);
        MediaEngineDebugLog.record(TAG, "velite_camera_type", 1);
        gyroFocusEnabled = VeConfigStore.getInstance().getBoolean("velite_camera_focus_gyro", false);
        if (gyroFocusEnabled) {
            gyroFocus = new GyroFocusHelper(context);
        }
    }

    /**
     * True only when the feature is switched on, the helper exists and the helper reports itself
     * active. It decides whether a tap focus starts gyro tracking.
     */
    public final boolean isGyroFocusActive() {
        return gyroFocusEnabled && gyroFocus != null && gyroFocus.isActive();
    }

    /**
     * Kept as one instance so that closeDevice unregisters the same listener that
     * setPreviewCallback passes to gyroFocus.start.
     */
    public final GyroChangeListener gyroListener = new GyroFocusListener(this);

    /**
     * Applies a flash mode. flashOn is cleared first and set again only when FLASH_MODE_ON itself
     * was applied, so torch, auto and red-eye leave it false. A mode missing from the supported
     * list, or a null list, changes nothing on the device. Codes 104 and 105 bracket the
     * setParameters call.
     */
    @Override
    public final void applyParams(CameraFlashMode cameraFlashMode) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();

            flashOn = false;
            if (modes != null) {
                String mode;
                switch (cameraFlashMode) {
                    case CAMERA_FLASH_OFF:
                        mode = Camera.Parameters.FLASH_MODE_OFF;
                        break;
                    case CAMERA_FLASH_ON:
                        mode = Camera.Parameters.FLASH_MODE_ON;
                        break;
                    case FLASH_AUTO:
                        mode = Camera.Parameters.FLASH_MODE_AUTO;
                        break;
                    case FLASH_TORCH:
                        mode = Camera.Parameters.FLASH_MODE_TORCH;
                        break;
                    case FLASH_RED_EYE:
                        mode = Camera.Parameters.FLASH_MODE_RED_EYE;
                        break;
                    default:
                        return;
                }

                if (modes.contains(mode)) {
                    notifyState(104, "camera1 will change flash mode " + mode);
                    LELogcat.Log(2, TAG, "flash mode: " + mode);
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                    flashOn = Camera.Parameters.FLASH_MODE_ON.equals(mode);
                    notifyState(105, "camera1 did change flash mode " + mode);
                }
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "switchFlashMode fail: " + e);
        }
    }

    /**
     * Opens and configures the device, then reports through callback. Open failures map the
     * exception message to a status: "Fail to connect to camera service" gives -410, "Camera
     * initialization failed" gives -407, and anything else -401. Failures after the device is open
     * are only logged, so onOpened still fires with whatever settings took effect.
     */
    @Override
    public final void open(final CameraOpenParams config, final CameraOpenResultCallback callback) {
        LELogcat.Log(2, TAG, "camera1 open");
        openConfig = config;
        // startCapture reads this to decide whether a failed preview closes the device.
        retryCount = openConfig.retryCount;
        facing = openConfig.facing.ordinal();
        cameraId = 0;

        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // The inherited state field holds the camera count here. The search compares
            // CameraInfo.facing with the facing enum's ordinal, so the enum order has to match
            // CAMERA_FACING_BACK (0) and CAMERA_FACING_FRONT (1).
            state = Camera.getNumberOfCameras();
            LELogcat.Log(2, TAG, "NumberOfCameras: " + state);
            for (int i = 0; i < state; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                LELogcat.Log(2, TAG, "innerOpen cameraInfo facing: " + cameraInfo.facing);
                if (cameraInfo.facing == openConfig.facing.ordinal()) {
                    cameraId = i;
                    break;
                }
            }
        } catch (Exception e) {
            LELogcat.Log(2, TAG, "Failed to getCameraInfo: " + Log.getStackTraceString(e));
        }

        if (cameraId < 0 && state > 0) {
            cameraId = 0;
        }
        LELogcat.Log(2, TAG, "open camera id: " + cameraId);
        int status = -401;
        try {
            notifyState(106, "camera1 will start camera");
            camera = Camera.open(cameraId);
            notifyState(107, "camera1 did start camera");
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "Open Camera Failed!: " + MediaEngineDebugLog.describe(e, 1));
            if (e.getMessage() != null) {
                if (e.getMessage().equals("Fail to connect to camera service")) {
                    status = -410;
                } else if (e.getMessage().equals("Camera initialization failed")) {
                    status = -407;
                }
            }
            camera = null;
            if (callback != null) {
                callback.onOpenError(1, status);
            }
            return;
        }

        if (camera == null) {
            LELogcat.Log(4, TAG, "Open Camera Failed with ID:" + cameraId);
            if (cameraId == -1) {
                status = -405;
            }
            if (callback != null) {
                callback.onOpenError(1, status);
            }
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            //PREVIEW FPS MIN-MAX
            List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
            for (int[] range : fpsRanges) {
                LELogcat.Log(1, TAG, "FPS Range: [" + range[0] + ", " + range[1] + "]");
            }
            // Supported ranges may be in frames per second or scaled by 1000, and the first
            // range's upper bound decides which. For example, config min 15, max 30 and divisor 1
            // on a device listing [15000, 30000] gives a request of [15000, 30000].
            int fpsScale = 1;
            if (fpsRanges.size() > 0 && fpsRanges.get(0)[1] > 1000) {
                fpsScale = 1000;
            }
            int[] scaledRange = new int[2];
            // The division is integer and happens before scaling. With divisor 1000, a min of 7500
            // becomes 7 and then 7000.
            scaledRange[0] = openConfig.fpsRange.min / openConfig.fpsRange.divisor * fpsScale;
            scaledRange[1] = openConfig.fpsRange.max / openConfig.fpsRange.divisor * fpsScale;

            //SELECT A RESONABLE RANGE
            int[] selectedRange = CameraUtils.selectFpsRange(openConfig.frameRate,
                    openConfig.facing.ordinal(),
                    scaledRange,
                    fpsRanges);
            // When the helper returns null, the last supported range is used. A range is applied
            // only when its lower bound does not exceed its upper bound.
            if (selectedRange == null) {
                if (fpsRanges.size() > 0) {
                    selectedRange = fpsRanges.get(fpsRanges.size() - 1);
                }
            }
            if (selectedRange != null && selectedRange[0] <= selectedRange[1]) {
                parameters.setPreviewFpsRange(selectedRange[0], selectedRange[1]);
                LELogcat.Log(2, TAG, "Selected FPS Range: " + selectedRange[0] + "," + selectedRange[1]);
            }

            //FOCUS MODE
            List<String> focusModes = camera.getParameters().getSupportedFocusModes();
            // Facing 1 is front. Front picks continuous video only when the config asks for it,
            // then macro, then auto. Rear prefers continuous video, then continuous picture, then
            // auto.
            if (facing == 1) {
                if (openConfig.continuousVideo && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_MACRO;
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                } else {
                    focusMode = "";
                }
            } else {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                } else {
                    focusMode = "";
                }
            }
            if (!focusMode.isEmpty()) {
                parameters.setFocusMode(focusMode);
            } else {
                LELogcat.Log(3, TAG, "No Supported Focus Mode for Facing " + openConfig.facing);
            }

            //PREVIEW SIZE
            List<Camera.Size> previewSize = parameters.getSupportedPreviewSizes();
            // Supported sizes are copied into TEFrameSizei so CameraUtils can pick by a 4:3 or 1:1
            // ratio. Otherwise, or when the ratio pick returns null, it picks the size closest to
            // the requested preview size.
            ArrayList<TEFrameSizei> list = new ArrayList<>();
            for (Camera.Size size : previewSize) {
                TEFrameSizei szi = new TEFrameSizei(size.width, size.height);
                list.add(szi);
            }

            TEFrameSizei targetSize = new TEFrameSizei(openConfig.previewSize.width, openConfig.previewSize.height);
            TEFrameSizei bestCameraSize;
            // choose bestCameraSize by video ratio or target size
            if (openConfig.videoRatio.equals(VideoRatio.VIDEO_RATIO_4_3)) {
                bestCameraSize = CameraUtils.findSizeByRatio(list, 4f / 3);
            } else if (openConfig.videoRatio.equals(VideoRatio.VIDEO_RATIO_1_1)) {
                bestCameraSize = CameraUtils.findSizeByRatio(list, 1f);
            } else {
                bestCameraSize = CameraUtils.findClosestSize(list, targetSize);
            }

            if (bestCameraSize == null) {
                bestCameraSize = CameraUtils.findClosestSize(list, targetSize);
            }

            //FOR PORTRAIT MODE SWITCH WIDTH A HEIGHT
            if (bestCameraSize != null && bestCameraSize.width >= bestCameraSize.height) {
                this.previewSize = new VESize(bestCameraSize.height, bestCameraSize.width);
            } else {
                this.previewSize = new VESize(bestCameraSize.width, bestCameraSize.height);
            }

            LELogcat.Log(1, TAG, "cameraSize width = " + this.previewSize.width + " cameraSize height = " + this.previewSize.height);
            parameters.setPreviewSize(this.previewSize.height, this.previewSize.width);

            // The zoom level restarts at 1.0x on each open of a zoom-capable device.
            if (parameters.isZoomSupported()) {
                zoomRatios = parameters.getZoomRatios();
                zoomValue = 100.0f;
            }

            // The device's exposure range is recorded in settings before the compensation read in
            // the constructor is applied.
            settings.max = parameters.getMaxExposureCompensation();
            settings.min = parameters.getMinExposureCompensation();
            settings.step = parameters.getExposureCompensationStep();
            settings.current = parameters.getExposureCompensation();
            LELogcat.Log(2, TAG, "Exposure compensation info = " + settings);
            parameters.setExposureCompensation(exposureCompensation);

            // All parameters above reach the device in this one setParameters call. Any exception
            // earlier in the block skips it and is only logged.
            camera.setParameters(parameters);
        } catch (Exception e) {
            LELogcat.Log(2, TAG, "Failed to initCamera: " + Log.getStackTraceString(e));
        }

        try {
            // getState computes the display orientation. If it throws, a fixed 270 is used for
            // front and 90 for rear.
            this.orientation = getState();
            camera.setDisplayOrientation(orientation);
        } catch (Exception e) {
            orientation = isFrontFacing() ? 270 : 90;
            LELogcat.Log(4, TAG, "Failed to set orientation!: " + Log.getStackTraceString(e));
        }

        if (previewSize != null) {
            LELogcat.Log(2, TAG, "camera facing: " + facing + " rotation: " + orientation +" previewSize width: " + previewSize.width + " height: " + previewSize.height);
        }
        if (callback != null) {
            callback.onOpened();
        }

        // Reports code 3000 with an empty message once opening has finished, after the callback
        // has run.
        listener.onCameraError(3000, "");
    }

    /**
     * Unregisters the gyro listener, then releases the device. The error callback is removed
     * before release. camera is set to null even if release throws, so later calls see no device.
     * The gyro helper itself is kept until releaseDevice.
     */
    @Override
    public final void closeDevice() {
        LELogcat.Log(2, TAG, "close...");
        if (gyroFocus != null) {
            gyroFocus.unregister(gyroListener);
        }

        try {
            if (camera != null) {
                camera.setErrorCallback(null);
                notifyState(108, "will close camera1");
                camera.release();
                notifyState(109, "did close camera1");
                camera = null;
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "Failed to close camera: " + MediaEngineDebugLog.describe(e, 1));
            camera = null;
        }
    }

    /**
     * Releases only the gyro helper; closeDevice releases the camera.
     */
    @Override
    public final void releaseDevice() {

        if (gyroFocus != null) {
            gyroFocus.release();
        }
    }

    /**
     * Binds the holder's SurfaceTexture and starts the preview. Returns -108 when there is no
     * device or no texture, -1 when the preview fails, and 0 on success.
     */
    @Override
    public final int startCapture() {
        LELogcat.Log(2, TAG, "camera1 startPreview");
        if (camera == null) {
            LELogcat.Log(4, TAG, "CameraDevice is null");
            return -108;
        }

        if (textureSource == null || textureSource.surfaceTexture == null) {
            LELogcat.Log(4, TAG, "SurfaceTexture is null");
            return -108;
        }

        surfaceTexture = textureSource.surfaceTexture;
        if (previewSize != null && surfaceTexture != null) {
            LELogcat.Log(2, TAG, "preview size " + previewSize.height + "x" + previewSize.width);
            // The buffer size puts height, the long side, first, matching the landscape order
            // given to setPreviewSize in open.
            surfaceTexture.setDefaultBufferSize(previewSize.height, previewSize.width);
        }

        try {
            camera.setPreviewTexture(surfaceTexture);
            // The error callback is installed before the preview starts. Face detection is started
            // only after startPreview, because the Camera API needs a running preview for it.
            camera.setErrorCallback(new CameraErrorCallback(this));
            camera.startPreview();
            useFaceAeStrategy(openConfig.faceAEStrategy);

            this.listener.onCameraError(3001, TAG +  " preview");
        } catch (Exception e) {
            // When no retries remain, the device is closed before the listener is called.
            if (retryCount == 0) {
                closeDevice();
            }
            LELogcat.Log(4, TAG, "Camera1 StartPreview Failed: " + e);
            e.getMessage();
            this.listener.onCameraReady();
            return -1;
        }

        // Set after a successful start and cleared again by stopCapture.
        stopped = true;
        return 0;
    }

    /**
     * Stops the preview if a device exists. A failure is logged, and the method still clears
     * stopped and returns 0.
     */
    @Override
    public final int stopCapture() {
        LELogcat.Log(2, TAG, "stopPreview...");
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "Failed to stopPreview: " + MediaEngineDebugLog.describe(e,1));
        }
        stopped = false;
        return 0;
    }

    @Override
    public final void setSurfaceHolder(TextureHolder texture) {
        this.textureSource = texture;
    }

    /**
     * Forwards a progress code to the listener's onCameraError, if a listener is set. The pairs
     * 104/105, 106/107 and 108/109 mark will/did around a flash change, open and close.
     */
    private void notifyState(int state, String msg) {
        if (listener != null) {
            listener.onCameraError(state, msg);
        }
    }

    // starts face detection according to the given face AE strategy
    private void useFaceAeStrategy(FaceAEStrategy strategy) {
        // Returns early when there is no device or the device reports a maximum of zero detectable
        // faces; both cases log the same text. The front and rear variants start detection only
        // when the current facing matches.
        LELogcat.Log(2, TAG, "useFaceAEStrategy " + strategy);
        try {
            if (camera == null || camera.getParameters().getMaxNumDetectedFaces() <= 0) {
                LELogcat.Log(3, TAG, "Camera device is null");
                return;
            }
            switch (strategy) {
                case ENABLE_FACEAE_FOR_ALL:
                    camera.startFaceDetection();
                    LELogcat.Log(2, TAG, "use faceae for all");
                    break;
                case ENABLE_FACEAE_FOR_FRONT:
                    if (isFrontFacing()) {
                        camera.startFaceDetection();
                        LELogcat.Log(2, TAG, "use faceae for front");
                    }
                    break;
                case ENABLE_FACEAE_FOR_REAR:
                    if (!isFrontFacing()) {
                        camera.startFaceDetection();
                        LELogcat.Log(2, TAG, "use faceae for rear");
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "camera start face detect failed: " + MediaEngineDebugLog.describe(e, 1));
        }
    }

    /**
     * Forces continuous-video focus on the given camera, whatever mode open chose, then reapplies
     * the configured face AE strategy. Failures are only logged.
     */
    public final void enableVideoFocus(Camera camera) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            camera.setParameters(parameters);
            useFaceAeStrategy(openConfig.faceAEStrategy);
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "Error: focusAtPoint failed: " + e.toString());
        }
    }

    /**
     * Probes every camera once and caches both facing keys. Both keys are written as false before
     * the loop, so a later call for either facing uses the cache, and an exception partway through
     * leaves false for facings not yet found. Any facing other than back or front gets the empty
     * key, which is never cached: the probe runs again and the answer is false.
     */
    @Override
    public final boolean supportsFacing(RecordCameraFacing facing) {
        String key = "";
        if (facing.ordinal() == 1) {
            key = "parameter_facing_front";
        } else if (facing.ordinal() == 0) {
            key = "parameter_facing_back";
        }

        try {
            if (!featureFlags.containsKey(key)) {
                featureFlags.put("parameter_facing_front", false);
                featureFlags.put("parameter_facing_back", false);

                int numberOfCameras = Camera.getNumberOfCameras();
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (RecordCameraFacing.FACING_FRONT.ordinal() == cameraInfo.facing) {
                        featureFlags.put("parameter_facing_front", true);
                    } else if (RecordCameraFacing.FACING_BACK.ordinal() == cameraInfo.facing) {
                        featureFlags.put("parameter_facing_back", true);
                    }
                }
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "isSupportCameraFacing fail: " + e);
        }

        Boolean value = featureFlags.get(key);
        return value != null && value;
    }

    /**
     * Answers whether the current device offers both torch and off flash modes, cached per facing.
     * The answer is computed only while a camera is open; with no device and no cached entry it
     * returns false.
     */
    @Override
    public final boolean isCapturing() {
        String key = "";
        if (facing == 1) {
            key = "parameter_flash_mode_front";
        } else if (facing == 0) {
            key = "parameter_flash_mode_back";
        }

        try {
            if (!featureFlags.containsKey(key) && camera != null && camera.getParameters() != null) {
                boolean support = false;
                List<String> modes = camera.getParameters().getSupportedFlashModes();
                if (modes != null) {
                    support = modes.contains(Camera.Parameters.FLASH_MODE_TORCH)
                            && modes.contains(Camera.Parameters.FLASH_MODE_OFF);
                }
                LELogcat.Log(2, TAG, "support flash mode: " + support);
                featureFlags.put(key, support);
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "isSupportFlashMode fail: " + e);
        }

        Boolean value = featureFlags.get(key);
        return value != null && value;
    }

    /**
     * Tap-to-focus at a point. It sets a metering area when the device supports one and the
     * request enables it. Then, if focus is enabled and focusMode is supported, it sets a single
     * focus area, switches to auto mode and calls autoFocus with FocusResultCallback. An empty
     * focusMode fails the contains check, so only metering is applied.
     */
    @Override
    public final void setPreviewCallback(FocusArea focusArea) {
        if (camera == null) {
            return;
        }
        boolean flashOff = false;
        try {
            Camera.Parameters parameters = camera.getParameters();
            boolean focusAreaSupported = parameters.getSupportedFocusModes().contains(focusMode);
            boolean meteringAreaSupported = parameters.getMaxNumMeteringAreas() > 0;

            if (!focusAreaSupported) {
                LELogcat.Log(4, TAG, "Error: not support focus.");
                if (meteringAreaSupported && focusArea.meteringEnabled) {
                    parameters.setMeteringAreas(buildMeteringAreas(
                            focusArea.width,
                            focusArea.height,
                            focusArea.size,
                            focusArea.x,
                            focusArea.y,
                            orientation,
                            focusArea.viewType));
                    camera.setParameters(parameters);
                }
                return;
            }

            if (meteringAreaSupported && focusArea.meteringEnabled) {
                parameters.setMeteringAreas(buildMeteringAreas(
                        focusArea.width,
                        focusArea.height,
                        focusArea.size,
                        focusArea.x,
                        focusArea.y,
                        orientation,
                        focusArea.viewType));
            }

            if (!focusArea.focusEnabled) {
                camera.setParameters(parameters);
                LELogcat.Log(2, TAG, "focus is not enable!");
                return;
            }

            // The focus square uses factor 90 and the metering square uses factor 180, so metering
            // covers twice the side length around the same point.
            Rect focusRect = computeFocusRect(
                    focusArea.width,
                    focusArea.height,
                    focusArea.size,
                    90,
                    focusArea.x,
                    focusArea.y,
                    orientation,
                    focusArea.viewType);

            if (focusAreas.size() > 0) {
                focusAreas.clear();
            }
            // 1000 is the largest weight Camera.Area accepts.
            focusAreas.add(new Camera.Area(focusRect, 1000));

            parameters.setFocusAreas(focusAreas);
            // Any running autofocus is cancelled before the new area is applied. The mode is
            // switched to auto because autoFocus is meant for auto or macro mode.
            camera.cancelAutoFocus();

            // switch focus mode to auto
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            // The flash is dropped only when this class set FLASH_MODE_ON and the caller did not
            // ask to keep it.
            if (flashOn && !focusArea.keepFlash) {
                // turn flash off while focusing, it is turned on again below
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                flashOff = true;
            }

            camera.setParameters(parameters);

            // Gyro tracking starts before autoFocus is requested and runs on the handler given to
            // the constructor.
            if (isGyroFocusActive()) {
                gyroFocus.start(gyroListener, handler);
            }
            camera.autoFocus(new FocusResultCallback(this));

        } catch (Exception e) {
            LELogcat.Log(4, TAG, "Error: focusAtPoint failed: " + e.toString());
        }

        // The flash is turned back on right after autoFocus is requested, without waiting for its
        // result. This also happens when an exception was thrown after flashOff was set. Errors
        // here are swallowed.
        if (flashOff) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                camera.setParameters(parameters);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the single metering area at factor 180 into the shared meteringAreas list and returns
     * that list itself.
     */
    private List<Camera.Area> buildMeteringAreas(
            int width,
            int height,
            float size,
            int roiX,
            int roiY,
            int rotation,
            int viewType) {
        Rect meteringRect = computeFocusRect(width, height, size, 180, roiX, roiY, rotation, viewType);
        if (meteringAreas.size() > 0) {
            meteringAreas.clear();
        }
        meteringAreas.add(new Camera.Area(meteringRect, 1000));
        return meteringAreas;
    }

    /**
     * Multiplies the running zoom by multi, clamps it to the first and last supported ratio, then
     * binary-searches the nearest ratio index. For example, with ratios [100, 120, 150, 200], zoom
     * 100 and multi 1.4, the value is 140. The search ends with low at 120 and high at 150, 150 is
     * closer, so index 2 (1.5x) is set. Ties go to the lower index.
     */
    @Override
    public final void setZoom(float multi) {
        if (camera == null || zoomRatios == null) {
            return;
        }
        try {
            Camera.Parameters cameraParams = camera.getParameters();
            if (!cameraParams.isZoomSupported()) {
                return;
            }
            zoomValue *= multi;
            zoomValue = Math.max(zoomRatios.get(0), zoomValue);
            zoomValue = Math.min(zoomRatios.get(zoomRatios.size() - 1), zoomValue);

            int nowZoom = (int) zoomValue;
            // binary search zoom most close to now zoom
            int low = 0;
            int high = zoomRatios.size() - 1;

            // Narrows to two adjacent indexes around nowZoom. A one-entry list leaves both low and
            // high at 0.
            while (high - low > 1) {
                int mid = (low + high) / 2;
                if (nowZoom > zoomRatios.get(mid)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }

            int zoomTo = (Math.abs(nowZoom - zoomRatios.get(low)) > Math.abs(nowZoom - zoomRatios.get(high))) ? high : low;
            // mNowZoom is the ratio currently set on the device and is used only in the log.
            float mNowZoom = zoomRatios.get(cameraParams.getZoom()) / 100.0f;
            float mZoomTo = zoomRatios.get(zoomTo) / 100.0f;
            LELogcat.Log(2, TAG, "factor: " + multi + ", now zoom: " + mNowZoom + ", zoom to " + mZoomTo);

            // setParameters runs only when the index changes, but frameCallback hears the target
            // factor on every call.
            if (cameraParams.getZoom() != zoomTo) {
                cameraParams.setZoom(zoomTo);
                camera.setParameters(cameraParams);
            }
            if (frameCallback != null) {
                frameCallback.onZoomChange(CameraType.TYPE1.ordinal() + 1, mZoomTo, true);
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "Zoom failed: " + e);
        }
    }

    /**
     * Computes the display orientation from the sensor orientation and getDisplayRotation. Rear
     * uses (sensor - display + 360) % 360, so sensor 90 with display 0 gives 90. Front uses (360 -
     * (sensor + display) % 360 + 180) % 360, so sensor 270 with display 0 gives 270. These match
     * the fallbacks in open.
     */
    @Override
    public final int getState() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int xRotation = getDisplayRotation(context);
        int mOrientation;
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mOrientation = (360 - (info.orientation + xRotation) % 360 + 180) % 360;
        } else {
            mOrientation = (info.orientation - xRotation + 360) % 360;
        }
        return mOrientation;
    }

    /**
     * Reports zoom capability to frameCallback: zoom support, smooth zoom support, the largest
     * ratio as a factor (400 becomes 4.0) and the ratio list. It needs both frameCallback and an
     * open device.
     */
    @Override
    public final void pausePreview() {
        if (frameCallback == null) {
            LELogcat.Log(4, TAG, "ZoomCallback is null, do nothing!");
            return;
        }
        if (camera == null) {
            LELogcat.Log(4, TAG, "CameraDevice is null, do nothing!");
            return;
        }
        try {
            Camera.Parameters cameraParams = camera.getParameters();
            boolean supported = cameraParams.isZoomSupported();
            boolean smoothSupported = cameraParams.isSmoothZoomSupported();
            int maxZoom = cameraParams.getZoomRatios().get(cameraParams.getMaxZoom());
            frameCallback.onZoomSupport(CameraType.TYPE1.ordinal() + 1, supported, smoothSupported, maxZoom / 100.0f, cameraParams.getZoomRatios());
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "Query zoom ability failed : " + e);
        }
    }

    /**
     * Maps a point in a width x height view to a square in the camera's -1000..1000 area space.
     * For example, a 1080x1920 view with point (540, 960), size 1 and factor 90 gives length 90
     * and center (0, 0), so the square spans 45 on each side of the center before rotation.
     */
    private Rect computeFocusRect(
            int width,
            int height,
            float size,
            float factor,
            int roiX,
            int roiY,
            int rotation,
            int viewType) {
        int length = Float.valueOf((size * factor) + 0.5f).intValue();
        int centerX = (int) (roiX * 2000 * 1.0f / width) - 1000;
        int centerY = (int) (roiY * 2000 * 1.0f / height) - 1000;
        // For the front camera in VIEW coordinates, x is negated, so a tap left of center maps
        // right of center.
        if ((facing == Camera.CameraInfo.CAMERA_FACING_FRONT) && (viewType == ViewType.VIEW)) {
            centerX = -centerX;
        }
        // right and bottom are computed from the already clamped left and top.
        int left = CameraUtils.clamp(centerX - (length / 2));
        int top = CameraUtils.clamp(centerY - (length / 2));
        int right = CameraUtils.clamp(left + length);
        int bottom = CameraUtils.clamp(top + length);
        Rect focusRect = new Rect();

        RectF rectF = new RectF(left, top, right, bottom);
        left = Math.round(rectF.left);
        top = Math.round(rectF.top);
        right = Math.round(rectF.right);
        bottom = Math.round(rectF.bottom);
        Rect surfaceRect = new Rect(left, top, right, bottom);
        Rect orig = new Rect(-1000, -1000, 1000, 1000);
        // VIEW rotates the square by -rotation about the origin and takes its bounding box.
        // Translating by the rotated full square's corner and then subtracting 1000 cancel out, so
        // only the rotation remains. At rotation 90, (x, y) maps to (y, -x), so (100, -45, 190,
        // 45) becomes about (-45, -190, 45, -100), and the int casts truncate. ORIGINAL_FRAME
        // keeps the square unrotated, and any other viewType leaves the empty Rect created above.
        if (viewType == ViewType.VIEW) {
            Matrix matrix = new Matrix();
            matrix.setRotate(-rotation);

            RectF surface = new RectF(orig);
            rectF = new RectF(surfaceRect);

            matrix.mapRect(surface);
            matrix.mapRect(rectF);

            matrix.reset();
            matrix.setTranslate(-surface.left, -surface.top);

            matrix.mapRect(surface);
            matrix.mapRect(rectF);

            orig.set((int) surface.left, (int) surface.top, (int) surface.right, (int) surface.bottom);
            surfaceRect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
            focusRect = new Rect(surfaceRect.left - 1000, surfaceRect.top - 1000, surfaceRect.right - 1000, surfaceRect.bottom - 1000);
        } else if (viewType == ViewType.ORIGINAL_FRAME) {
            focusRect = surfaceRect;
        }

        // Each edge is clamped once more because rotation can move edges after the first clamp.
        focusRect.left = CameraUtils.clamp(focusRect.left);
        focusRect.right = CameraUtils.clamp(focusRect.right);
        focusRect.top = CameraUtils.clamp(focusRect.top);
        focusRect.bottom = CameraUtils.clamp(focusRect.bottom);
        return focusRect;
    }

}
