/*
 * Drives one Android camera2 device for preview. open picks a camera id by facing, checks its
 * hardware level, chooses a preview size and reads the zoom, crop and exposure limits, then asks
 * CameraManager to open the device through deviceStateCallback on handler. startCapture wraps the
 * TextureHolder's SurfaceTexture in a Surface, builds captureRequestBuilder and requests a session
 * through sessionStateCallback. stopCapture, closeDevice and releaseDevice tear these down in
 * stages. Flash, zoom, touch focus and metering all edit the one shared captureRequestBuilder and
 * reissue it through updatePreview, which keeps the built request in currentRequest for setZoom
 * and calculateFocusRect to read.
 */
package app.feed;


import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.record.camera.TEFrameSizei;
import com.ss.android.vesdklite.utils.VESize;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class Camera2Proxy extends AbstractCamera {
    private static final String TAG = "LECamera2";
    /**
     * Keys into the inherited featureFlags cache. The two facing keys are filled together by
     * supportsFacing, and one flash key per facing is filled by isCapturing.
     */
    private static final String PARAM_FACING_FRONT = "parameter_facing_front";
    private static final String PARAM_FACING_BACK = "parameter_facing_back";
    private static final String PARAM_FLASH_MODE_FRONT = "parameter_flash_mode_front";
    private static final String PARAM_FLASH_MODE_BACK = "parameter_flash_mode_back";
    /**
     * A single zero-size rectangle with weight METERING_WEIGHT_DONT_CARE. The rollback methods
     * write it into the AE and AF regions, but only when gyro focus is ready.
     */
    public static final MeteringRectangle[] defaultMeteringRegions = {new MeteringRectangle(0, 0, 0, 0, MeteringRectangle.METERING_WEIGHT_DONT_CARE)};
    public Handler handler;
    public Context context;
    public CameraOpenParams openParams;
    public CameraOpenResultCallback openCallback;
    public CameraManager cameraManager;
    public CameraCharacteristics cameraCharacteristics;
    /**
     * Volatile, so a reference written on one thread is seen by reads on another. startCapture,
     * setZoom, setPreviewCallback and pausePreview all bail out while it is null, and closeDevice
     * clears it.
     */
    public volatile CameraDevice cameraDevice;
    public String cameraId;
    public StreamConfigurationMap streamConfigMap;
    /**
     * The supported output size chosen in open. previewSize is then built from it with height and
     * width passed in swapped order.
     */
    public TEFrameSizei previewFrameSize;
    public int[] faceDetectModes;
    public TextureHolder textureHolder;
    public SurfaceTexture previewSurfaceTexture;
    public Surface previewSurface;
    /**
     * The last request built by updatePreview. It is stored even when setRepeatingRequest then
     * fails, and setZoom and calculateFocusRect read the crop region from it.
     */
    public CaptureRequest currentRequest;
    public CameraCaptureSession captureSession;
    /**
     * The one builder that all later edits share. startCapture creates it, and flash, zoom, focus
     * and rollback changes each set keys on it and rebuild it. A key set here therefore stays in
     * every later request until something overwrites it.
     */
    public CaptureRequest.Builder captureRequestBuilder;
    public GyroFocusHelper gyroFocusHelper;
    public FocusHelper focusHelper;
    public boolean gyroFocusEnabled;
    public Rect activeArraySize;
    public boolean frontCamera;
    public int exposureCompensation;
    /**
     * Starts true and is set true again by closeDevice. While true, open enforces
     * openParams.requiredHardwareLevel. A successful open start sets it false, so another open
     * without a close in between requires level 0.
     */
    public boolean hardwareLevelCheck;
    /**
     * Set only when startCapture finds no device, and cleared at the start of each open.
     */
    public boolean openFailed;
    public boolean sessionReset;
    /**
     * The current digital zoom, reset to 1 on open. setZoom keeps it within 1 to maxZoom by
     * multiplying it by each requested factor and clamping the product.
     */
    public float zoomFactor;
    public FpsRange fpsRange;
    public String deviceInfo;
    public CameraSessionState sessionState;
    /** How many cameras the device has, read on open. */
    public int cameraCount;
    /** The largest digital zoom of the open camera, read on open. */
    public float maxZoom;
    /**
     * Shared with focusHelper.focusPending in setPreviewCallback. It is true while a triggered
     * autofocus is outstanding, and a new focus request seeing it true cancels the old one first.
     */
    public final AtomicBoolean touchFocusPending;
    public String cameraName;
    /**
     * These callbacks are built once in the constructor around this proxy and are reused across
     * every open and session.
     */
    public final CameraDevice.StateCallback deviceStateCallback;
    public final GyroChangeListener gyroChangeListener;
    public final TouchFocusListener touchFocusListener;
    public CameraCaptureSession.StateCallback sessionStateCallback;
    public CameraCaptureSession.CaptureCallback sessionCaptureCallback;

    @Override
    public final int startCapture() {
        LELogcat.Log(2, TAG, "camera2 startPreview");
        if (this.cameraDevice == null) {
            LELogcat.Log(4, TAG, "CameraDevice is null");
            // Only the missing-device case marks openFailed; a missing texture just returns the
            // same code.
            this.openFailed = true;
            return -108;
        } else if (this.textureHolder == null || this.textureHolder.surfaceTexture == null) {
            LELogcat.Log(4, TAG, "SurfaceTexture is null");
            return -108;
        } else {
            this.previewSurfaceTexture = this.textureHolder.surfaceTexture;
            // A Surface left from an earlier start is released before a new one is made for the
            // current texture.
            if (this.previewSurface != null) {
                this.previewSurface.release();
            }
            this.previewSurface = new Surface(this.previewSurfaceTexture);
            if (this.previewSize != null) {
                // previewSize was built in open from the chosen frame size with height and width
                // swapped, so passing height then width here hands the buffer the frame size in
                // its original order.
                this.previewSurfaceTexture.setDefaultBufferSize(this.previewSize.height, this.previewSize.width);
                LELogcat.Log(2, TAG, "preview size " + this.previewSize.height + "x" + this.previewSize.width);
            }
            try {
                ArrayList<Surface> surfaces = new ArrayList<>();
                surfaces.add(this.previewSurface);
                // The builder targets only the preview surface. The same surface is the only one
                // passed to the session below.
                this.captureRequestBuilder = this.cameraDevice.createCaptureRequest(3);
                this.captureRequestBuilder.addTarget(this.previewSurface);
                // A hook that runs after the target is added and before the session is requested.
                // Its body is empty here, and it is declared to throw CameraAccessException.
                onSessionReset();
                this.cameraDevice.createCaptureSession(surfaces, this.sessionStateCallback, this.handler);
                return 0;
            } catch (CameraAccessException e) {
                LELogcat.Log(4, TAG, "Camera Access Exception: " + e);
                e.getMessage();
                // On failure the listener still gets onCameraReady before -1 is returned.
                this.listener.onCameraReady();
                return -1;
            } catch (Exception e2) {
                LELogcat.Log(4, TAG, "Camera startPreview Exception: " + e2);
                e2.getMessage();
                this.listener.onCameraReady();
                return -1;
            }
        }
    }

    @Override
    public final int stopCapture() {
        LELogcat.Log(2, TAG, "stopPreview");
        try {
            if (this.captureSession != null) {
                this.captureSession.close();
                this.captureSession = null;
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "stop preview fail: " + e);
        }
        return 0;
    }

    @Override
    public final boolean isCapturing() {
        String flashModeKey = this.facing == 1 ? PARAM_FLASH_MODE_FRONT : PARAM_FLASH_MODE_BACK;
        try {
            if (!this.featureFlags.containsKey(flashModeKey) && this.cameraCharacteristics != null) {
                Boolean flashAvailable = this.cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                LELogcat.Log(2, TAG, "support flash mode: " + (flashAvailable == null ? "null" : Boolean.valueOf(flashAvailable)));
                this.featureFlags.put(flashModeKey, flashAvailable);
            }
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "Failed to get camera support flash mode: " + e);
        }
        LELogcat.Log(2, TAG, "curFlashMode = " + flashModeKey + " flash mode = " + this.featureFlags.get(flashModeKey));
        Boolean supportFlashMode = this.featureFlags.get(flashModeKey);
        return supportFlashMode != null && supportFlashMode;
    }

    @Override
    public final void open(CameraOpenParams params, CameraOpenResultCallback callback) {
        int i;
        LELogcat.Log(2, TAG, "camera2 open");
        this.openFailed = false;
        this.sessionReset = false;
        this.openParams = params;
        this.fpsRange = params.fpsRange;
        this.deviceInfo = params.deviceInfo;
        this.openCallback = callback;
        this.frontCamera = this.openParams.frontCamera;
        this.facing = this.openParams.facing.ordinal();
        try {
            setSessionState(CameraSessionState.SESSION_STATE_OPENING);
            // The manager is looked up once and reused. It fails with -407 only when the system
            // service lookup returns null.
            if (this.cameraManager == null && (this.cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE)) == null) {
                i = -407;
            } else {
                int facingInt = this.openParams.facing.ordinal();
                String[] cameraIdList = this.cameraManager.getCameraIdList();
                String cameraTag = null;
                if (cameraIdList != null) {
                    // A facing ordinal outside the bounds of the id list falls back to the back
                    // ordinal. For example, a facing ordinal of 1 with only one camera id gives 1
                    // >= 1, so the back camera is used.
                    if (facingInt >= cameraIdList.length || facingInt < 0) {
                        facingInt = RecordCameraFacing.FACING_BACK.ordinal();
                    }
                    this.openParams.facing = facingInt == 0 ? RecordCameraFacing.FACING_BACK : RecordCameraFacing.FACING_FRONT;
                    for (String id : cameraIdList) {
                        // Each id's LENS_FACING value 1 maps to back and every other value maps to
                        // front. The first id whose mapped facing matches the request is used.
                        RecordCameraFacing idFacing = this.cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING).intValue() == 1
                                ? RecordCameraFacing.FACING_BACK : RecordCameraFacing.FACING_FRONT;
                        if (idFacing.ordinal() == facingInt) {
                            cameraTag = id;
                            break;
                        }
                    }
                    // With no matching id, id "0" is used and the facing is forced to back.
                    // cameraTag can therefore stay null only when the id list itself is null,
                    // which leads to -405.
                    if (cameraTag == null) {
                        LELogcat.Log(3, TAG, "selectCamera: camera tag is null, set 0 for default");
                        cameraTag = "0";
                        this.openParams.facing = RecordCameraFacing.FACING_BACK;
                    }
                    LELogcat.Log(2, TAG, "selectCamera cameraTag: ".concat(String.valueOf(cameraTag)));
                } else {
                    LELogcat.Log(3, TAG, "cameraList is null");
                }
                this.cameraId = cameraTag;
                if (cameraTag == null) {
                    LELogcat.Log(4, TAG, "Invalid CameraID");
                    i = -405;
                } else {
                    this.facing = this.openParams.facing.ordinal();
                    this.cameraCount = this.cameraManager.getCameraIdList().length;
                    LELogcat.Log(2, TAG, "Number of cameras: " + this.cameraCount);
                    CameraCharacteristics characteristics = this.cameraManager.getCameraCharacteristics(this.cameraId);
                    this.cameraCharacteristics = characteristics;
                    if (characteristics == null) {
                        LELogcat.Log(4, TAG, "open failed, mCameraCharacteristics = null");
                        i = -441;
                    } else {
                        // Level 0 is the requirement whenever hardwareLevelCheck is off.
                        int requiredLevel = this.hardwareLevelCheck ? this.openParams.requiredHardwareLevel : 0;
                        int hwLevel = -1;
                        Integer supportedLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                        if (supportedLevel != null) {
                            hwLevel = supportedLevel;
                        }
                        // Only raw levels 0 to 4 index into HardwareLevelMap.deviceLevels. Any
                        // other value, including -1 for a missing key, fails with -403.
                        if (hwLevel < 0 || hwLevel > 4) {
                            LELogcat.Log(4, "LECameraHardware2Proxy", "Invalid hardware level = ".concat(String.valueOf(hwLevel)));
                            LELogcat.Log(4, TAG, "open failed, mCameraCharacteristics = null");
                            i = -403;
                        } else {
                            int deviceLevel = HardwareLevelMap.deviceLevels[hwLevel];
                            // Below SDK 22, raw level 2 is rejected with -403 whatever the
                            // requirement is.
                            if (Build.VERSION.SDK_INT >= 22 || hwLevel != 2) {
                                if (deviceLevel >= requiredLevel) {
                                    LELogcat.Log(2, "LECameraHardware2Proxy", "Camera hardware level supported, deviceLevel = " + deviceLevel + ", require = " + requiredLevel);
                                    StreamConfigurationMap map2 = this.cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                                    this.streamConfigMap = map2;
                                    if (map2 == null) {
                                        i = -442;
                                    } else {
                                        Size[] sizes = map2.getOutputSizes(SurfaceTexture.class);
                                        ArrayList<TEFrameSizei> supportedSizes = new ArrayList<>();
                                        for (Size s : sizes) {
                                            supportedSizes.add(new TEFrameSizei(s.getWidth(), s.getHeight()));
                                        }
                                        // The preferred size is built with height first. It is
                                        // used only for ratios other than 4:3 and 1:1, where the
                                        // closest supported size is picked.
                                        TEFrameSizei preferSize = new TEFrameSizei(this.openParams.previewSize.height, this.openParams.previewSize.width);
                                        if (this.openParams.videoRatio.equals(VideoRatio.VIDEO_RATIO_4_3)) {
                                            this.previewFrameSize = CameraUtils.findSizeByRatio(supportedSizes, 1.33333337f);
                                        } else if (this.openParams.videoRatio.equals(VideoRatio.VIDEO_RATIO_1_1)) {
                                            this.previewFrameSize = CameraUtils.findSizeByRatio(supportedSizes, 1.0f);
                                        } else {
                                            this.previewFrameSize = CameraUtils.findClosestSize(supportedSizes, preferSize);
                                        }
                                        this.previewSize = new VESize(this.previewFrameSize.height, this.previewFrameSize.width);
                                        // getState reads cameraCharacteristics and facing, and
                                        // both have already been updated for the selected camera
                                        // at this point.
                                        this.orientation = getState();
                                        LELogcat.Log(2, TAG, "camera2 preview size width = " + this.previewSize.width + " preview size height = " + this.previewSize.height + "\uff0c rotation: " + this.orientation);
                                        this.maxZoom = this.cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM).floatValue();
                                        // The range is only constructed, which rejects an inverted range.
                                        if ((this.openParams.zoomMax < 0.0f) || (this.openParams.zoomMin < 0.0f)) {
                                            new Range<>(1.0f, Float.valueOf(this.maxZoom));
                                        } else {
                                            new Range<>(Float.valueOf(Math.max(1.0f, this.openParams.zoomMin)), Float.valueOf(Math.min(this.maxZoom, this.openParams.zoomMax)));
                                        }
                                        this.zoomFactor = 1.0f;
                                        this.activeArraySize = this.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                                        LELogcat.Log(2, TAG, "mActiveArraySize = " + this.activeArraySize);
                                        this.faceDetectModes = this.cameraCharacteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
                                        // Exposure compensation limits are copied only when both
                                        // the range and the step exist. The step is numerator over
                                        // denominator, so a step of 1/3 with range -6..6 gives min
                                        // -6, max 6, step 0.333 and current 0.
                                        Range<Integer> range = this.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                                        Rational rational = this.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
                                        if (!(range == null || rational == null)) {
                                            this.settings.min = range.getLower();
                                            this.settings.max = range.getUpper();
                                            this.settings.step = (((float) rational.getNumerator()) * 1.0f) / ((float) rational.getDenominator());
                                            this.settings.current = 0;
                                            LELogcat.Log(2, TAG, "Exposure compensation info = " + this.settings);
                                        }
                                        this.hardwareLevelCheck = false;
                                        // Event code 106 is sent through onCameraError before the
                                        // device open is requested. applyParams and closeDevice
                                        // send their other codes the same way.
                                        this.listener.onCameraError(106, this.cameraName + " will start camera");
                                        this.cameraManager.openCamera(this.cameraId, this.deviceStateCallback, this.handler);
                                        i = 0;
                                    }
                                } else {
                                    LELogcat.Log(4, "LECameraHardware2Proxy", "Camera hardware level not supported, deviceLevel = " + deviceLevel + ", require = " + requiredLevel);
                                    LELogcat.Log(4, TAG, "open failed, mCameraCharacteristics = null");
                                    i = -403;
                                }
                            } else {
                                LELogcat.Log(4, TAG, "open failed, mCameraCharacteristics = null");
                                i = -403;
                            }
                        }
                    }
                }
            }
            if (i != 0) {
                setSessionState(CameraSessionState.SESSION_STATE_IDLE);
                if (callback != null) {
                    callback.onOpenComplete2(2, i);
                }
            }
        } catch (Throwable th) {
            LELogcat.Log(4, TAG, "Open Camera Failed!: " + MediaEngineDebugLog.describe(th, 1));
            setSessionState(CameraSessionState.SESSION_STATE_IDLE);
            i = -408;
            // CameraAccessException reason 1 keeps -408, 2 gives -409, 3 gives -410, 4 or 5 gives
            // -406, and any other reason gives -401. Outside that, IllegalArgumentException gives
            // -405, SecurityException keeps -408, AssertionError gives -443, and anything else
            // gives -401.
            if (th instanceof CameraAccessException) {
                int reason = ((CameraAccessException) th).getReason();
                if (reason != 1) {
                    if (reason == 2) {
                        i = -409;
                    } else if (reason == 3) {
                        i = -410;
                    } else if (reason == 4 || reason == 5) {
                        i = -406;
                    } else {
                        i = -401;
                    }
                }
            } else if (th instanceof IllegalArgumentException) {
                i = -405;
            } else if (!(th instanceof SecurityException)) {
                if (th instanceof AssertionError) {
                    i = -443;
                } else {
                    i = -401;
                }
            }
            if (callback != null) {
                callback.onOpenComplete2(2, i);
            }
        }
        // Runs after success, a failure code, or a caught throwable alike.
        MediaEngineDebugLog.record(TAG, "velite_camera_fps_range", this.fpsRange);
    }

    /**
     * An empty public hook with no body in this class.
     */
    public void onCaptureResult(TotalCaptureResult result) {
    }

    @Override
    public final boolean supportsFacing(RecordCameraFacing facing) {
        String key = facing.ordinal() == 1 ? PARAM_FACING_FRONT : PARAM_FACING_BACK;
        if (!this.featureFlags.containsKey(key)) {
            try {
                String[] cameraList = this.cameraManager.getCameraIdList();
                // Both flags are reset to false only after the id list was read, so an id list
                // that cannot be read leaves no cached answer.
                this.featureFlags.put(PARAM_FACING_FRONT, false);
                this.featureFlags.put(PARAM_FACING_BACK, false);
                for (String id : cameraList) {
                    if (String.valueOf(RecordCameraFacing.FACING_FRONT.ordinal()).equals(id)) {
                        this.featureFlags.put(PARAM_FACING_FRONT, true);
                    }
                    if (String.valueOf(RecordCameraFacing.FACING_BACK.ordinal()).equals(id)) {
                        this.featureFlags.put(PARAM_FACING_BACK, true);
                    }
                }
            } catch (Exception e) {
                LELogcat.Log(4, TAG, "Failed to get camera support facing: " + e);
            }
        }
        Boolean supportsFacing = this.featureFlags.get(key);
        return supportsFacing != null && supportsFacing;
    }

    @Override
    public final void applyParams(CameraFlashMode flashMode) {
        if (this.captureRequestBuilder == null) {
            LELogcat.Log(4, TAG, "switchFlashMode: CaptureRequest.Builder is null");
            return;
        }
        Integer currentFlashMode = this.captureRequestBuilder.get(CaptureRequest.FLASH_MODE);
        // An unset FLASH_MODE counts as 0, which is the value the off case writes. Asking for off
        // when the builder is already at 0, or unset, returns early with no events and no reissued
        // request.
        int flashStatus = currentFlashMode == null ? 0 : currentFlashMode.intValue();
        this.flashOn = false;
        switch (flashMode) {
            case CAMERA_FLASH_OFF:
                if (flashStatus == 0) {
                    LELogcat.Log(2, TAG, "switchFlashMode flashStatus == FLASH_MODE_OFF");
                    return;
                }
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
                this.captureRequestBuilder.set(CaptureRequest.FLASH_MODE, 0);
                break;
            case CAMERA_FLASH_ON:
            // On and torch are handled the same way: both write flash mode 2 and set flashOn,
            // which setPreviewCallback reads before a focus capture.
            case FLASH_TORCH:
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
                this.captureRequestBuilder.set(CaptureRequest.FLASH_MODE, 2);
                this.flashOn = true;
                break;
            default:
                break;
        }
        this.listener.onCameraError(104, this.cameraName + " will change flash mode " + flashMode);
        updatePreview(this.captureRequestBuilder, this.sessionCaptureCallback);
        this.listener.onCameraError(105, this.cameraName + " did change flash mode" + flashMode);
    }

    @Override
    public final void setSurfaceHolder(TextureHolder holder) {
        this.textureHolder = holder;
    }

    @Override
    public final void setZoom(float factor) {
        Rect zoom;
        if (this.cameraDevice != null && this.captureSession != null && this.currentRequest != null && this.captureRequestBuilder != null) {
            float oldZoom = this.zoomFactor;
            // The factor multiplies the current zoom instead of replacing it. For example, zoom 2
            // with factor 3 and maxZoom 4 clamps to 4, and zoom 2 with factor 0.25 clamps to 1.
            if (Float.compare(this.zoomFactor * factor, this.maxZoom) >= 0) {
                this.zoomFactor = this.maxZoom;
            } else if (Float.compare(this.zoomFactor * factor, 1.0f) < 0) {
                this.zoomFactor = 1.0f;
            } else {
                this.zoomFactor *= factor;
            }
            // After the clamp, zoom stays null only when activeArraySize is null or maxZoom is
            // below 1.
            if (this.activeArraySize == null || this.zoomFactor < 1.0f || this.zoomFactor > this.maxZoom) {
                zoom = null;
            } else {
                // A centered crop of 1/zoomFactor of the active array. For a 4000x3000 array at
                // zoom 2 the center is (2000,1500) and the half sizes are 1000 and 750, giving
                // Rect(1000,750,3000,2250).
                int centerX = this.activeArraySize.width() / 2;
                int centerY = this.activeArraySize.height() / 2;
                int halfWidth = (int) (this.activeArraySize.width() * 0.5f / this.zoomFactor);
                int halfHeight = (int) (this.activeArraySize.height() * 0.5f / this.zoomFactor);
                zoom = new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            }
            LELogcat.Log(2, TAG, "factor = " + factor + ", now zoom: " + oldZoom + ", zoom to " + this.zoomFactor + ", rect = " + zoom);
            if (zoom != null) {
                // An unchanged crop region is not reissued, and in that case onZoomChange does not
                // fire.
                if (this.currentRequest != null && zoom.equals(this.currentRequest.get(CaptureRequest.SCALER_CROP_REGION))) {
                    LELogcat.Log(2, TAG, "same SCALER_CROP_REGION, no need to set");
                } else {
                    this.captureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoom);
                    // The zoom change is reported only when the repeating request was actually
                    // accepted.
                    if (updatePreview(this.captureRequestBuilder, this.sessionCaptureCallback) && this.frameCallback != null) {
                        this.frameCallback.onZoomChange(CameraType.TYPE2.ordinal() + 1, this.zoomFactor, true);
                    }
                }
            }
        }
    }

    @Override
    public final void setPreviewCallback(FocusArea area) {
        Rect meteringRect;
        LELogcat.Log(1, TAG, "setFocusAreas...");
        if (this.sessionState != CameraSessionState.SESSION_STATE_RUNNING) {
            LELogcat.Log(3, TAG, "Camera is not previewing, ignore setFocusAreas operation.");
        } else if (this.cameraDevice == null) {
            LELogcat.Log(4, TAG, "focusAtPoint : camera is null.");
        } else if (this.captureSession == null || this.captureRequestBuilder == null || area == null) {
            LELogcat.Log(3, TAG, "Env is null");
        } else {
            boolean isAESupported = this.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE).intValue() > 0;
            int maxFocusAreas = this.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF).intValue();
            boolean isSubjectFocus = false;
            if (maxFocusAreas > 0) {
                isSubjectFocus = true;
            } else if (!isAESupported) {
                LELogcat.Log(3, TAG, "not support focus and meter!");
                return;
            }
            boolean focusPending = this.touchFocusPending.get();
            // Metering-only applies when the device has no AF regions or the area does not ask for
            // focus.
            boolean isMeteringOnly = isSubjectFocus ? !area.needFocus : true;
            // A new focus request cancels an outstanding one and then sleeps 50 ms on the calling
            // thread before continuing.
            if (focusPending && !isMeteringOnly) {
                this.focusHelper.canceller.cancel();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LELogcat.Log(2, TAG, "cancel previous touch af..");
            }
            boolean useMetering = isAESupported ? area.needMetering : false;
            meteringRect = null;
            if (useMetering) {
                // Metering uses multiple 1, a box of plus or minus 10 percent of the crop region.
                // The focus box below uses multiple 0, plus or minus 5 percent.
                meteringRect = calculateFocusRect(area.width, area.height, area.x, area.y, this.orientation, 1, area.viewType);
                if (!CameraUtils.isValidRect(meteringRect)) {
                    LELogcat.Log(4, TAG, "meteringRect is not valid!");
                    return;
                }
                MeteringRectangle meteringRectangle = new MeteringRectangle(meteringRect, MeteringRectangle.METERING_WEIGHT_MAX - 1);
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{meteringRectangle});
                // A metering-only tap reissues the repeating request with a
                // MeteringCaptureCallback, clears the pending flag and stops. If metering is off
                // and only metering was wanted, the focus block below is skipped too, because its
                // condition is then false.
                if (isMeteringOnly) {
                    updatePreview(this.captureRequestBuilder, new MeteringCaptureCallback(this.focusHelper));
                    this.touchFocusPending.set(false);
                    return;
                }
            }
            if (isSubjectFocus && area.needFocus) {
                Rect afRect = calculateFocusRect(area.width, area.height, area.x, area.y, this.orientation, 0, area.viewType);
                if (!CameraUtils.isValidRect(afRect)) {
                    LELogcat.Log(4, TAG, "focusRect is not valid!");
                    return;
                }
                // The pending flag is raised before the capture. It is cleared again only if the
                // capture or the repeating request below is rejected.
                this.touchFocusPending.set(true);
                // The flash keys are changed for the focus capture only while flashOn is set.
                // area.useFlash chooses between flash mode 2 and 0.
                if (this.flashOn) {
                    if (area.useFlash) {
                        this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
                        this.captureRequestBuilder.set(CaptureRequest.FLASH_MODE, 2);
                    } else {
                        this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
                        this.captureRequestBuilder.set(CaptureRequest.FLASH_MODE, 0);
                    }
                }
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, 1);
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 1);
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(afRect, MeteringRectangle.METERING_WEIGHT_MAX - 1)});
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 1);
                LELogcat.Log(2, TAG, "focus mode x: trigger autofocus");
                try {
                    // The trigger is sent once through a single capture. On failure the trigger is
                    // reset to 0 so the shared builder does not carry it into later requests.
                    this.captureSession.capture(this.captureRequestBuilder.build(), this.sessionCaptureCallback, this.handler);
                } catch (Exception e2) {
                    LELogcat.Log(4, TAG, "Failed to capture: " + MediaEngineDebugLog.describe(e2, 1));
                    this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
                    this.touchFocusPending.set(false);
                    return;
                }
                // Clearing the trigger before the repeating request keeps every repeated frame
                // from restarting autofocus. The regions are kept so focus stays on the tapped
                // area.
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(afRect, MeteringRectangle.METERING_WEIGHT_MAX - 1)});
                if (meteringRect != null) {
                    this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{new MeteringRectangle(meteringRect, MeteringRectangle.METERING_WEIGHT_MAX - 1)});
                }
                this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 0);
                CaptureRequest.Builder captureRequestBuilder2 = this.captureRequestBuilder;
                FocusHelper focusHelper2 = this.focusHelper;
                // focusHelper watches the same AtomicBoolean, so its AutoFocusCaptureCallback and
                // this method see one pending state.
                focusHelper2.focusPending = this.touchFocusPending;
                if (!updatePreview(captureRequestBuilder2, new AutoFocusCaptureCallback(focusHelper2))) {
                    this.touchFocusPending.set(false);
                }
                if (isGyroFocusReady()) {
                    // The gyro listener is registered after each focus request while gyro focus is
                    // ready, and closeDevice unregisters it.
                    this.gyroFocusHelper.register(this.gyroChangeListener, this.handler);
                }
            }
        }
    }

    @Override
    public final void pausePreview() {
        if (this.cameraDevice != null && this.cameraCharacteristics != null) {
            float maxDigitalZoom = this.cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM).floatValue();
            this.maxZoom = maxDigitalZoom;
            if (this.frameCallback != null) {
                ArrayList<Integer> zoomRatios = new ArrayList<>(1);
                zoomRatios.add(Integer.valueOf((int) (100.0f * maxDigitalZoom)));
                this.frameCallback.onZoomSupport(CameraType.TYPE2.ordinal() + 1, maxDigitalZoom > 0.0f, false, maxDigitalZoom, zoomRatios);
            }
            return;
        }
        LELogcat.Log(4, TAG, "queryZoomAbility: camera is null.");
    }

    @Override
    public final int getState() {
        int displayRotation = AbstractCamera.getDisplayRotation(this.context);
        int sensorOrientation = 0;
        if (this.cameraCharacteristics != null) {
            Integer orientation = this.cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            if (orientation != null) {
                sensorOrientation = orientation;
            }
        }
        if (this.facing == 1) {
            return (360 - (sensorOrientation + displayRotation) % 360 + 180) % 360;
        }
        return (sensorOrientation - displayRotation + 360) % 360;
    }

    /**
     * Returns -100 with no builder and 0 otherwise, even when the reissued request is rejected. It
     * reapplies the face AE strategy from openParams and resets the AE regions only while gyro
     * focus is ready.
     */
    public final int rollbackMeteringSessionRequest() {
        if (this.captureRequestBuilder == null) {
            return -100;
        }
        useFaceAEStrategy(this.openParams.faceAEStrategy);
        this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
        if (isGyroFocusReady()) {
            this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, defaultMeteringRegions);
        }
        updatePreview(this.captureRequestBuilder, this.sessionCaptureCallback);
        LELogcat.Log(2, TAG, "rollbackMeteringSessionRequest");
        return 0;
    }

    /**
     * Same return rule as rollbackMeteringSessionRequest. It writes AF trigger 2, AF mode 3 and AE
     * mode 1 into the shared builder before reissuing it, and resets both the AE and AF regions
     * only while gyro focus is ready.
     */
    public final int rollbackNormalSessionRequest() {
        if (this.captureRequestBuilder == null) {
            return -100;
        }
        this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
        this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 3);
        this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
        if (isGyroFocusReady()) {
            this.captureRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, defaultMeteringRegions);
            this.captureRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, defaultMeteringRegions);
        }
        updatePreview(this.captureRequestBuilder, this.sessionCaptureCallback);
        LELogcat.Log(2, TAG, "rollbackNormalSessionRequest");
        return 0;
    }

    @Override
    public final void closeDevice() {
        LELogcat.Log(2, TAG, "close");
        if (this.gyroFocusHelper != null) {
            this.gyroFocusHelper.unregister(this.gyroChangeListener);
        }
        if (this.cameraDevice != null) {
            // Event codes 108 and 109 bracket the device close, and both are sent only when a
            // device exists.
            this.listener.onCameraError(108, "will close " + this.cameraName);
            this.cameraDevice.close();
            this.listener.onCameraError(109, "did close " + this.cameraName);
        }
        this.cameraDevice = null;
        LELogcat.Log(2, TAG, "set mCameraDevice null");
        if (this.previewSurface != null) {
            this.previewSurface.release();
            this.previewSurface = null;
        }
        this.flashOn = false;
        this.sessionReset = true;
        this.hardwareLevelCheck = true;
    }

    @Override
    public final void releaseDevice() {
        LELogcat.Log(2, TAG, "destroy...");
        this.context = null;
        this.cameraManager = null;
        this.handler = null;
        if (this.gyroFocusHelper != null) {
            this.gyroFocusHelper.release();
        }
    }

    /**
     * Setting the state it already has only logs and changes nothing.
     */
    public final void setSessionState(CameraSessionState newState) {
        if (this.sessionState == newState) {
            LELogcat.Log(3, TAG, "No need update state: ".concat(String.valueOf(newState)));
            return;
        }
        this.sessionState = newState;
    }

    /**
     * Sets the defaults open relies on: idle state, the level check on, zoom 1 and an fps range of
     * 7 to 30. It builds each callback around this instance once.
     */
    public Camera2Proxy(Handler handler, Context context2) {
        this.sessionState = CameraSessionState.SESSION_STATE_IDLE;
        this.frontCamera = true;
        this.hardwareLevelCheck = true;
        this.zoomFactor = 1.0f;
        this.fpsRange = new FpsRange(7, 30);
        this.touchFocusPending = new AtomicBoolean(false);
        this.cameraName = "camera2";
        this.deviceStateCallback = new DeviceStateCallback(this);
        this.gyroChangeListener = new GyroFocusCallback(this);
        this.touchFocusListener = new TouchFocusCallback(this);
        this.sessionStateCallback = new SessionStateCallback(this);
        this.sessionCaptureCallback = new SessionCaptureCallback(this);
        this.handler = handler;
        this.context = context2;
        LELogcat.Log(2, "LECameraHardware2Proxy", "getDeviceProxy, cameraType: ".concat(String.valueOf(CameraType.TYPE2)));
        this.focusHelper = new FocusHelper(this.touchFocusListener);
        // The exposure compensation comes from a config key with a default of 0. The gyro helper
        // exists only when its config flag is true.
        this.exposureCompensation = VeConfigStore.getInstance().getInt("velite_camera_exposure_compensation", 0);
        LELogcat.Log(2, TAG, "exposure comp = " + this.exposureCompensation);
        MediaEngineDebugLog.record(TAG, "velite_camera_type", Integer.valueOf(2));
        FocusHelper focusHelper2 = this.focusHelper;
        this.gyroFocusEnabled = VeConfigStore.getInstance().getBoolean("velite_camera_focus_gyro", false);
        if (this.gyroFocusEnabled) {
            this.gyroFocusHelper = new GyroFocusHelper(context2);
            // gyroReady is copied into focusHelper once here and is not refreshed later.
            focusHelper2.gyroReady = isGyroFocusReady();
        }
    }

    /**
     * Returns false without a builder or session, or when setRepeatingRequest throws. The build
     * happens before the attempt, so currentRequest changes even when the call then fails.
     */
    public final boolean updatePreview(CaptureRequest.Builder builder, CameraCaptureSession.CaptureCallback callback) {
        if (builder == null || this.captureSession == null) {
            return false;
        }
        this.currentRequest = builder.build();
        try {
            this.captureSession.setRepeatingRequest(this.currentRequest, callback, this.handler);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LELogcat.Log(4, TAG, "updatePreview error = ".concat(String.valueOf(e)));
            return false;
        }
    }

    private void applyFaceDetect(CaptureRequest.Builder builder) {
        // Face detect mode 1 is preferred over mode 2, and either one also sets scene mode 1. The
        // not-supported log runs when modes are null or contain 0 without 1 or 2. A non-null list
        // with none of 0, 1 and 2 returns without logging.
        if (this.faceDetectModes != null) {
            if (CameraUtils.contains(this.faceDetectModes, 1)) {
                builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, 1);
                builder.set(CaptureRequest.CONTROL_SCENE_MODE, 1);
                return;
            } else if (CameraUtils.contains(this.faceDetectModes, 2)) {
                builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, 2);
                builder.set(CaptureRequest.CONTROL_SCENE_MODE, 1);
                return;
            } else if (!CameraUtils.contains(this.faceDetectModes, 0)) {
                return;
            }
        }
        LELogcat.Log(3, TAG, "FaceDetect is not supported!");
    }

    public void onSessionReset() throws CameraAccessException {
    }

    /**
     * All three must hold: the config flag, the helper existing, and the helper reporting ready.
     */
    private boolean isGyroFocusReady() {
        return this.gyroFocusEnabled && this.gyroFocusHelper != null && this.gyroFocusHelper.isReady();
    }

    /**
     * Applies face detection to the shared builder for front, rear or all facings, as decided by
     * isFrontFacing. It does not reissue the request; the caller does that.
     */
    public final void useFaceAEStrategy(FaceAEStrategy strategy) {
        LELogcat.Log(2, TAG, "useFaceAEStrategy ".concat(String.valueOf(strategy)));
        switch (strategy) {
            case ENABLE_FACEAE_FOR_FRONT:
                if (isFrontFacing()) {
                    applyFaceDetect(this.captureRequestBuilder);
                    LELogcat.Log(2, TAG, "use faceae for front");
                    return;
                }
                return;
            case ENABLE_FACEAE_FOR_REAR:
                if (!isFrontFacing()) {
                    applyFaceDetect(this.captureRequestBuilder);
                    LELogcat.Log(2, TAG, "use faceae for rear");
                    return;
                }
                return;
            case ENABLE_FACEAE_FOR_ALL:
                applyFaceDetect(this.captureRequestBuilder);
                LELogcat.Log(2, TAG, "use faceae for all");
                return;
            default:
                return;
        }
    }

    /**
     * Maps a touch point on the preview view to a rectangle in sensor coordinates. Without
     * currentRequest it returns null. The point is undone from the center-crop fit of the preview
     * into the surface, rotated for VIEW input, then fitted into the current crop region, and the
     * box is clamped to that region.
     */
    private Rect calculateFocusRect(int previewSurfaceWidth, int previewSurfaceHeight, float inPreviewX, float inPreviewY, int rotation, int meteringAreaMultiple, int viewType) {
        float ratioSurface;
        float deltaSurface;
        float deltaPreview;
        if (this.currentRequest == null) {
            LELogcat.Log(4, TAG, "_calculateFocusRect, capture request is null, return");
            return null;
        }
        Rect canvasActualRect = this.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        LELogcat.Log(1, TAG, "SENSOR_INFO_ACTIVE_ARRAY_SIZE: [left, top, right, bottom] = [" + canvasActualRect.left + ", " + canvasActualRect.top + ", " + canvasActualRect.right + ", " + canvasActualRect.bottom + "]");
        Size s = this.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        LELogcat.Log(2, "onAreaTouchEvent", "mCameraCharacteristics:[width, height]: [" + s.getWidth() + ", " + s.getHeight() + "]");
        int previewResolutionWidth = this.openParams.previewSize.width;
        int previewResolutionHeight = this.openParams.previewSize.height;
        // For VIEW input at orientation 90 or 270, the preview's width and height are swapped to
        // match the view.
        if (viewType == ViewType.VIEW && (90 == this.orientation || 270 == this.orientation)) {
            previewResolutionWidth = this.openParams.previewSize.height;
            previewResolutionHeight = this.openParams.previewSize.width;
        }
        // The preview fills the surface with a center crop. If scaling by width overflows the
        // height, deltaPreview is half the excess height; otherwise it scales by height and
        // deltaSurface is half the excess width. For a 1080x2340 surface and a 720x1280 preview,
        // the ratio is 1.828125 and deltaSurface is 118.125, so touch (540,1170) maps to
        // (360,640).
        if (previewResolutionHeight * previewSurfaceWidth >= previewResolutionWidth * previewSurfaceHeight) {
            ratioSurface = (1.0f * ((float) previewSurfaceWidth)) / ((float) previewResolutionWidth);
            deltaPreview = ((((float) previewResolutionHeight) * ratioSurface) - ((float) previewSurfaceHeight)) / 2.0f;
            deltaSurface = 0.0f;
        } else {
            ratioSurface = (1.0f * ((float) previewSurfaceHeight)) / ((float) previewResolutionHeight);
            deltaSurface = ((((float) previewResolutionWidth) * ratioSurface) - ((float) previewSurfaceWidth)) / 2.0f;
            deltaPreview = 0.0f;
        }
        float previewXNew = (inPreviewX + deltaSurface) / ratioSurface;
        float previewYNew = (inPreviewY + deltaPreview) / ratioSurface;
        if (viewType == ViewType.VIEW) {
            // For a 1280x720 openParams size at rotation 90, the point (360,640) becomes (640, 720
            // - 360) = (640,360). Rotation 270 maps (x,y) to (width - y, x).
            if (90 == rotation) {
                float rotatedY = ((float) this.openParams.previewSize.height) - previewXNew;
                previewXNew = previewYNew;
                previewYNew = rotatedY;
            } else if (270 == rotation) {
                float rotatedX = ((float) this.openParams.previewSize.width) - previewYNew;
                previewYNew = previewXNew;
                previewXNew = rotatedX;
            }
        }
        Rect rectCrop = this.currentRequest.get(CaptureRequest.SCALER_CROP_REGION);
        // With no crop region, or an empty one, the active array stands in.
        if (rectCrop == null || rectCrop.isEmpty()) {
            rectCrop = canvasActualRect;
            LELogcat.Log(3, TAG, "can't get crop region");
        }
        LELogcat.Log(1, TAG, "cropRegion Rect: [left, top, right, bottom] = [" + rectCrop.left + ", " + rectCrop.top + ", " + rectCrop.right + ", " + rectCrop.bottom);
        int cropRectWidth = rectCrop.width();
        int cropRectHeight = rectCrop.height();
        float ratioCrop;
        float deltaCropX = 0.0f;
        float deltaCropY;
        // The preview is fitted inside the crop region. For a 4000x3000 crop and a 1280x720
        // preview, 720*4000 is not above 1280*3000, so the ratio is 4000/1280 = 3.125 and
        // deltaCropY = (3000 - 2250)/2 = 375. The point (640,360) then lands at (2000,1500).
        if (this.openParams.previewSize.height * cropRectWidth > this.openParams.previewSize.width * cropRectHeight) {
            ratioCrop = (1.0f * ((float) cropRectHeight)) / ((float) this.openParams.previewSize.height);
            deltaCropX = (((float) cropRectWidth) - (((float) this.openParams.previewSize.width) * ratioCrop)) / 2.0f;
            deltaCropY = 0.0f;
        } else {
            ratioCrop = (1.0f * ((float) cropRectWidth)) / ((float) this.openParams.previewSize.width);
            deltaCropY = (((float) cropRectHeight) - (((float) this.openParams.previewSize.height) * ratioCrop)) / 2.0f;
        }
        float finalX = (previewXNew * ratioCrop) + deltaCropX + ((float) rectCrop.left);
        float finalY = (previewYNew * ratioCrop) + deltaCropY + ((float) rectCrop.top);
        // Front-facing VIEW input is mirrored vertically within the crop region.
        if (viewType == ViewType.VIEW && isFrontFacing()) {
            finalY = ((float) (rectCrop.top + rectCrop.bottom)) - finalY;
        }
        Rect meteringRect = new Rect();
        // At (2000,1500) in a 4000x3000 crop, multiple 0 gives (1800,1350,2200,1650), and any
        // other multiple gives (1600,1200,2400,1800).
        if (meteringAreaMultiple == 0) {
            meteringRect.left = (int) (finalX - (((double) rectCrop.width()) * 0.05d));
            meteringRect.right = (int) (finalX + (((double) rectCrop.width()) * 0.05d));
            meteringRect.top = (int) (finalY - (((double) rectCrop.height()) * 0.05d));
            meteringRect.bottom = (int) (finalY + (((double) rectCrop.height()) * 0.05d));
        } else {
            meteringRect.left = (int) (finalX - (((double) rectCrop.width()) * 0.1d));
            meteringRect.right = (int) (finalX + (((double) rectCrop.width()) * 0.1d));
            meteringRect.top = (int) (finalY - (((double) rectCrop.height()) * 0.1d));
            meteringRect.bottom = (int) (finalY + (((double) rectCrop.height()) * 0.1d));
        }
        // Each edge is clamped to the crop region. A box near a border is therefore cut smaller
        // instead of being shifted inward.
        if (meteringRect.left < 0 || meteringRect.left < rectCrop.left) {
            meteringRect.left = rectCrop.left;
        }
        if (meteringRect.top < 0 || meteringRect.top < rectCrop.top) {
            meteringRect.top = rectCrop.top;
        }
        if (meteringRect.right < 0 || meteringRect.right > rectCrop.right) {
            meteringRect.right = rectCrop.right;
        }
        if (meteringRect.bottom < 0 || meteringRect.bottom > rectCrop.bottom) {
            meteringRect.bottom = rectCrop.bottom;
        }
        LELogcat.Log(2, TAG, "Focus Rect: [left, top, right, bottom] = [" + meteringRect.left + ", " + meteringRect.top + ", " + meteringRect.right + ", " + meteringRect.bottom + "] x: " + finalX + " y: " + finalY);
        return meteringRect;
    }
}
