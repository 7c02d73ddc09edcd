/*
 * Holds recording-camera state: getCameraParams lazily creates a FocusController and runs one-time
 * engine setup, startPreview and stopPreview open and close it, and onCleared destroys it. Facing,
 * flash mode, camera state, preview area, render-created and lighting values sit in
 * MutableLiveData fields exposed as read-only LiveData and written through
 * LiveDataUtils.dispatchOnMainThread. Many method names do not match their bodies, so several
 * setters act on flash and lighting instead of zoom or mirroring. Camera operations check
 * isCameraActive first, and configureTranssionFeatures adds vendor night mode and stabilization to
 * a CameraConfig from experiment values.
 */
package app.feed;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.common.ab.PreviewSize;
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.ss.android.ugc.aweme.creativetool.sticker.PreviewShowAreaInfo;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.Objects;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;

public final class RecordCameraViewModel extends ViewModelBase implements CameraManager {
    public boolean isOpenCamera;
    public FocusController veCamera;
    /**
     * True from startPreview until stopPreview clears it; together with isOpenCamera it blocks a
     * second open.
     */
    public boolean isOpeningCamera;
    public boolean isCameraReady;
    /**
     * Guards the engine setup in getCameraParams so it runs once per camera instance; onCleared
     * resets it so a later request rebuilds everything.
     */
    public boolean engineInitialized;
    /**
     * Reflects whether the last flash request left the torch on; isFrontCamera returns this flag.
     */
    public boolean isFlashOn;

    /**
     * -1.0 marks zoom as unavailable and makes canZoom refuse; any other value is the upper bound
     * applyZoom clamps to.
     */
    public float zoomValue = -1.0f;
    public final LazyValue<CameraSetting> cameraCoreLazy = LazyFactory.create(RecordCameraSettingProvider.INSTANCE);
    public final MutableLiveData<CameraOpenResult> cameraEvents = new MutableLiveData<>();
    public final LiveData<CameraOpenResult> cameraEventsLiveData = cameraEvents;
    public final MutableLiveData<CameraState> cameraState;
    public final LiveData<CameraState> cameraStateLiveData;
    public final MutableLiveData<PreviewShowAreaInfo> previewShowArea;
    public final LiveData<PreviewShowAreaInfo> previewShowAreaLiveData;
    public final MutableLiveData<Boolean> recorderRenderCreated;
    public final LiveData<Boolean> recorderRenderCreatedLiveData;
    public final MutableLiveData<Integer> cameraFacing;
    public final LiveData<Integer> cameraFacingLiveData;
    /**
     * First is the flash mode index that getOrientation reads back; every write in this class sets
     * the Boolean to true.
     */
    public final MutableLiveData<Pair<Integer, Boolean>> flashModeState;
    public final LiveData<Pair<Integer, Boolean>> flashModeStateLiveData;
    public final MutableLiveData<Boolean> lightingState;
    public final LiveData<Boolean> lightingStateLiveData;
    /**
     * Set at construction and whenever lighting listening is enabled.
     */
    public int lastCameraFacing;
    public boolean isInitialized;

    public RecordCameraViewModel() {
        MutableLiveData<CameraState> mutableLiveData = new MutableLiveData<>();
        // Starting at IDLE gives cameraState a value before anything is dispatched.
        mutableLiveData.setValue(CameraState.IDLE);
        this.cameraState = mutableLiveData;
        this.cameraStateLiveData = this.cameraState;

        this.previewShowArea = new MutableLiveData<>();
        this.previewShowAreaLiveData = this.previewShowArea;

        this.recorderRenderCreated = new MutableLiveData<>();
        this.recorderRenderCreatedLiveData = this.recorderRenderCreated;

        this.cameraFacing = new MutableLiveData<>();
        this.cameraFacingLiveData = this.cameraFacing;

        this.flashModeState = new MutableLiveData<>();
        this.flashModeStateLiveData = this.flashModeState;

        this.lightingState = new MutableLiveData<>();
        this.lightingStateLiveData = this.lightingState;

        // cameraFacing is still empty here, so getCameraId falls back to the stored flip position.
        this.lastCameraFacing = this.getCameraId();
        this.isInitialized = true;
    }

    public static void configureTranssionFeatures(boolean isFront, CameraConfig config) {
        TranssionCameraInfo cameraInfo;

        // When the vendor kit is unsupported, config is left exactly as passed in.
        if (TranssionCameraUtils.isSupported()) {
            android.hardware.camera2.CameraManager manager;
            String[] cameraIds;

            if (!TranssionCameraUtils.isSupported()) {
                LELogcat.Log(2, "VECameraVendorUtils", "Transsion camkit not supported");
                cameraInfo = new TranssionCameraInfo();
            } else {
                manager = (android.hardware.camera2.CameraManager) 
                    EngineHolder.INSTANCE.engine.context.getSystemService(Context.CAMERA_SERVICE);
                RecordCameraFacing facing = isFront ? RecordCameraFacing.FACING_FRONT : RecordCameraFacing.FACING_BACK;
                int facingIndex = facing.ordinal();

                String selectedCameraId;
                try {
                    if ((cameraIds = manager.getCameraIdList()) != null) {
                        // An ordinal not below the number of camera IDs falls back to the
                        // back-facing ordinal.
                        if (facingIndex >= cameraIds.length || facingIndex < 0) {
                            facingIndex = RecordCameraFacing.FACING_BACK.ordinal();
                        }
                        // Pick the first camera whose lens faces the requested direction
                        selectedCameraId = null;
                        for (String id : cameraIds) {
                            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                            int lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                            // LENS_FACING 1 is CameraCharacteristics.LENS_FACING_BACK; any other
                            // value, external included, counts as front.
                            RecordCameraFacing currentFacing = (lensFacing == 1) ? RecordCameraFacing.FACING_BACK : RecordCameraFacing.FACING_FRONT;
                            if (currentFacing.ordinal() == facingIndex) {
                                selectedCameraId = id;
                                break;
                            }
                        }
                        LELogcat.Log(2, "VECameraUtils", "selectCamera cameraTag: " + selectedCameraId);
                    } else {
                        LELogcat.Log(3, "VECameraUtils", "cameraList is null");
                        selectedCameraId = null;
                    }
                } catch (Exception e) {
                    LELogcat.Log(4, "VECameraUtils", "Failed to select camera: " + e);
                    // Any lookup failure leaves the ID null, and queryCameraInfo is then called
                    // with null, just as when no camera matched.
                    selectedCameraId = null;
                }

                cameraInfo = TranssionCameraUtils.queryCameraInfo(selectedCameraId);
            }

            CreativeToolLog.info("RecordCameraViewModel, isTranssionCameraKitSupported = true");
            boolean isNightSupported = cameraInfo.nightSupported;
            if (isNightSupported) {
                CreativeToolLog.info("RecordCameraViewModel, isTranssionVideoNightSupported = true");
                // Experiment value 0 disables night mode, 2 selects AUTO, and any other non-zero
                // value selects ENABLE; both enabled cases also copy the configured night-mode
                // strength.
                if (NewPostVideoTransitionNightExp.getResolvedInt() != 0) {
                    if (NewPostVideoTransitionNightExp.getResolvedInt() == 2) {
                        config.setNightMode(NightMode.AUTO);
                    } else {
                        config.setNightMode(NightMode.ENABLE);
                    }
                    int nightModeValue = ((Number) VideoNightModeSetting.NIGHT_MODE_VALUE.getValue()).intValue();
                    config.config.nightModeValue = nightModeValue;
                } else {
                    config.setNightMode(NightMode.DISABLE);
                }
            } else {
                config.setNightMode(NightMode.DISABLE);
                CreativeToolLog.info("RecordCameraViewModel, isTranssionVideoNightSupported = false");
            }

            boolean isEisSupported = cameraInfo.eisSupported;
            if (isEisSupported) {
                CreativeToolLog.info("RecordCameraViewModel, isTranssionEISSupported:true");
                // Value 1 picks EIS only when the camera supports EIS; with only OIS support,
                // value 1 sets no stabilization.
                int stabilizationValue = NewPostVideoStabilizationExp.getResolvedInt();
                if (stabilizationValue == 1) {
                    config.setStabilization(StabilizationMode.EIS);
                }
            }

            boolean isOisSupported = cameraInfo.oisSupported;
            if (isOisSupported) {
                CreativeToolLog.info("RecordCameraViewModel, isTranssionOISSupported:true");
                // Values 2 and 3 need OIS support, so EIS_AND_OIS depends on OIS support alone;
                // since the EIS branch only acts on 1, at most one stabilization call runs.
                if (NewPostVideoStabilizationExp.getResolvedInt() == 2) {
                    config.setStabilization(StabilizationMode.OIS);
                } else if (NewPostVideoStabilizationExp.getResolvedInt() == 3) {
                    config.setStabilization(StabilizationMode.EIS_AND_OIS);
                }
            }
        } else {
            CreativeToolLog.info("RecordCameraViewModel, isTranssionCameraKitSupported = false");
        }
    }

    private void applyZoom2(float zoomFactor) {
        CreativeToolLog.info("RecordCameraViewModel, ZOOM startZoom newZoom = " + zoomFactor);
        FocusController controller = this.veCamera;
        if (controller != null) {
            // A null camera silently ignores the zoom.
            controller.setZoom(zoomFactor);
        }
    }

    private boolean canZoom() {
        if (!PostVideoUtils.isHostServiceReady()) {
            CreativeToolLog.warn("RecordCameraViewModel, ignore zoom action, NewPostVideoExp.enableZoom is false");
            return false;
        }
        // Zoom needs both the host service and a zoom bound other than the -1.0 marker.
        return this.zoomValue != -1.0f;
    }

    private boolean isCameraActive() {
        // True only when the camera exists and both the open and ready flags are set; the flash,
        // facing and lighting methods check this first.
        return this.veCamera != null && this.isOpenCamera && this.isCameraReady;
    }

    @Override
    public LiveData<CameraState> getCameraState() {
        return this.cameraStateLiveData;
    }

    @Override
    public void setCameraState(CameraState state) {
        CreativeToolLog.info("RecordCameraViewModel, updateCameraState = " + state.name());
        LiveDataUtils.dispatchOnMainThread(this.cameraState, state);
    }

    @Override
    public void setCameraListener(FlashSupportCallback callback) {
        FocusController controller;

        // A cached answer under key_flip_support is returned without touching the camera; only
        // when toFlag yields null is the camera probed.
        Boolean flashSupport = RecordSettings.toFlag(RecordSettings.repo.getInt("key_flip_support", 0));
        if (flashSupport == null) {
            if (!this.isCameraActive()) {
                CreativeToolLog.warn("RecordCameraViewModel, judgeFlashSupport, camera is not on active state");
                callback.onNotSupported();
                return;
            } else {
                controller = this.veCamera;
                if (controller != null) {
                    // The probe always asks about the front-facing camera, whatever the current
                    // facing is.
                    controller.checkFlashSupport(RecordCameraFacing.FACING_FRONT,
                        new CameraCallbackProxy(callback));
                }
            }
        } else {
            callback.onResult(flashSupport);
        }
    }

    @Override
    public void setCameraConfig(RecordCameraFacing facing) {
        // Switches the camera to the given facing; because an active camera means veCamera is
        // non-null, both getCameraParams calls return the existing camera instead of creating one.
        if (!this.isCameraActive()) {
            CreativeToolLog.warn("RecordCameraViewModel, switchCamera, camera is not on active state");
            return;
        }

        CameraOpenParams currentConfig = this.getCameraParams().config;
        // Copies the current open parameters, so only the facing and vendor features change before
        // updateConfig.
        CameraConfig config = new CameraConfig(currentConfig);
        config.setFacing(facing);

        boolean isFront = facing == RecordCameraFacing.FACING_FRONT;
        configureTranssionFeatures(isFront, config);

        this.getCameraParams().updateConfig(config.config);
    }

    @Override
    public void setPreviewShowArea(PreviewShowAreaInfo areaInfo) {
        LiveDataUtils.dispatchOnMainThread(this.previewShowArea, areaInfo);
    }

    @Override
    public void setZoomLevel(Integer flashMode) {
        int currentFlash = this.getOrientation();
        if (flashMode == null) {
            // No mode given: cycle to the next flash mode
            int flashIndex;
            // Without front auto flash the cycle is OFF to TORCH and back; in the three-mode
            // setting it toggles OFF and AUTO; otherwise it runs OFF to TORCH to AUTO to OFF.
            if (!FrontFlashAutoConfig.isFrontFlashAutoEnabled()) {
                if (currentFlash == FlashModeUtil.CAMERA_FLASH_OFF) {
                    flashIndex = FlashModeUtil.FLASH_TORCH;
                } else {
                    flashIndex = FlashModeUtil.CAMERA_FLASH_OFF;
                }
            } else if (FrontFlashAutoConfig.isFrontFlashAutoThree()) {
                if (currentFlash == FlashModeUtil.FLASH_AUTO) {
                    flashIndex = FlashModeUtil.CAMERA_FLASH_OFF;
                } else if (currentFlash != FlashModeUtil.CAMERA_FLASH_OFF) {
                    flashIndex = FlashModeUtil.CAMERA_FLASH_OFF;
                } else {
                    flashIndex = FlashModeUtil.FLASH_AUTO;
                }
            } else if (currentFlash == FlashModeUtil.CAMERA_FLASH_OFF) {
                flashIndex = FlashModeUtil.FLASH_TORCH;
            } else if (currentFlash == FlashModeUtil.FLASH_AUTO) {
                flashIndex = FlashModeUtil.CAMERA_FLASH_OFF;
            } else {
                flashIndex = FlashModeUtil.FLASH_AUTO;
            }
            flashMode = Integer.valueOf(flashIndex);
        } else if (flashMode == currentFlash) {
            return;
        }

        Integer resolvedFlashMode = flashMode;
        // The new mode is published before the active check, so observers see it even when the
        // camera is not open.
        LiveDataUtils.dispatchOnMainThread(this.flashModeState, new Pair<>(resolvedFlashMode, true));

        if (!this.isCameraActive()) {
            CreativeToolLog.warn("RecordCameraViewModel, switchFlashMode failed, camera is not active");
            return;
        }

        this.isFlashOn = resolvedFlashMode == FlashModeUtil.FLASH_TORCH;
        int currentCameraId = this.getCameraId();

        // For the front camera, torch is applied only with front-flash support; without it
        // isFlashOn is cleared and the controller is left unchanged.
        if (currentCameraId == CameraFacingUtil.FACING_FRONT_INDEX) {
            if (resolvedFlashMode == FlashModeUtil.FLASH_TORCH) {
                if (CameraReadiness.isFrontFlashSupported()) {
                    FocusController controller = this.veCamera;
                    if (controller != null) {
                        controller.setFlashMode(FlashModeUtil.fromIndex(resolvedFlashMode));
                    }
                    return;
                }
                this.isFlashOn = false;
                return;
            }
            FocusController controller = this.veCamera;
            if (controller != null) {
                controller.setFlashMode(FlashModeUtil.fromIndex(resolvedFlashMode));
            }
        } else {
            FocusController controller = this.veCamera;
            if (controller != null) {
                controller.setFlashMode(FlashModeUtil.fromIndex(resolvedFlashMode));
            }
        }
    }

    @Override
    public void setMirrorEnabled(boolean enabled) {
        if (!this.isCameraActive()) {
            CreativeToolLog.warn("RecordCameraViewModel, switchFlashMode failed, camera is not active");
            return;
        }

        boolean torchOn;

        if (enabled) {
            int currentCameraId = this.getCameraId();
            if (currentCameraId != CameraFacingUtil.FACING_FRONT_INDEX) {
                FocusController controller = this.veCamera;
                if (controller != null) {
                    controller.setFlashMode(
                        FlashModeUtil.fromIndex(FlashModeUtil.FLASH_TORCH)
                    );
                }
                torchOn = true;
            } else if (CameraReadiness.isFrontFlashSupported()) {
                FocusController controller = this.veCamera;
                if (controller != null) {
                    controller.setFlashMode(
                        FlashModeUtil.fromIndex(FlashModeUtil.FLASH_TORCH)
                    );
                }
                torchOn = true;
            } else {
                FocusController controller = this.veCamera;
                if (controller != null) {
                    controller.setFlashMode(
                        FlashModeUtil.fromIndex(FlashModeUtil.CAMERA_FLASH_OFF)
                    );
                }
                torchOn = false;
            }
        } else {
            FocusController controller = this.veCamera;
            if (controller != null) {
                controller.setFlashMode(
                    FlashModeUtil.fromIndex(FlashModeUtil.CAMERA_FLASH_OFF)
                );
            }
            torchOn = false;
        }

        this.isFlashOn = torchOn;
    }

    @Override
    public boolean applyZoom(float distanceDelta) {
        if (!this.canZoom()) {
            return false;
        }
        float currentZoom = this.zoomValue;
        // Clamps the requested factor to zoomValue: with zoomValue 4.0, a request of 6.0 applies
        // 4.0 and 2.5 applies 2.5.
        this.applyZoom2(Math.min(currentZoom, distanceDelta));
        return true;
    }

    @Override
    public boolean focusAt(float distanceDelta, float zoomFactor) {
        if (!this.canZoom()) {
            return false;
        }
        CreativeToolLog.info("RecordCameraViewModel, ZOOM scaleCamera distanceDelta = " + distanceDelta);
        // distanceDelta is only logged; zoomFactor is applied without the clamp used by applyZoom.
        this.applyZoom2(zoomFactor);
        return true;
    }

    @Override
    public LiveData<CameraOpenResult> getCaptureState() {
        return this.cameraEventsLiveData;
    }

    public void updateCameraState(CameraState state) {
        LiveDataUtils.dispatchOnMainThread(this.cameraState, state);
    }

    @Override
    public void setRecordListener(FlashSupportCallback callback) {
        FocusController controller;

        if (!this.isCameraActive()) {
            CreativeToolLog.warn("RecordCameraViewModel, judgeFlashSupport, camera is not on active state");
            callback.onNotSupported();
            return;
        }
        controller = this.veCamera;
        if (controller != null) {
            controller.queryFlashSupport(callback);
        }
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        CreativeToolLog.info("RecordCameraViewModel, setRecorderRenderCreated, " + enabled);
        LiveDataUtils.dispatchOnMainThread(this.recorderRenderCreated, enabled);
    }

    @Override
    public LiveData<PreviewShowAreaInfo> getPreviewShowArea() {
        return this.previewShowAreaLiveData;
    }

    @Override
    public void setPreviewMirrored(boolean mirrored) {
        int currentFlash = this.getOrientation();

        if (currentFlash != FlashModeUtil.FLASH_AUTO) {
            CreativeToolLog.warn("RecordCameraViewModel, listenCameraLightingEvents, camera is not in front position");
            return;
        }

        if (!this.isCameraActive()) {
            CreativeToolLog.warn("RecordCameraViewModel, listenCameraLightingEvents, camera is not on active state");
            return;
        }

        if (mirrored) {
            // Remembers the facing in effect when listening begins.
            this.lastCameraFacing = this.getCameraId();
        }

        CreativeToolLog.info("RecordCameraViewModel, listenCameraLightingEvents, start listen camera lighting event, enable: " + mirrored);

        FocusController controller = this.veCamera;
        if (controller != null) {
            // listenLighting is static, so the null check only decides whether it is called.
            FocusController.listenLighting(mirrored, new DarkLightListener(this, mirrored));
        }
    }

    @Override
    public LiveData<Boolean> getRecordingState() {
        return this.recorderRenderCreatedLiveData;
    }

    @Override
    public LiveData<Integer> getZoomLiveData() {
        return this.cameraFacingLiveData;
    }

    @Override
    public LiveData<Pair<Integer, Boolean>> getFocusState() {
        return this.flashModeStateLiveData;
    }

    @Override
    public LiveData<Boolean> getTorchState() {
        return this.lightingStateLiveData;
    }

    @Override
    public FocusController getCameraParams() {
        if (this.veCamera == null) {
            CreativeToolLog.info("RecordCameraViewModel, request camera, camera is null, create veCamera");
            FocusController newCamera = new FocusController();
            this.veCamera = newCamera;

            if (!this.engineInitialized) {
                Application app = AppEnvironmentHolder.application;
                // Throws a NullPointerException with an empty message when no application has been
                // stored.
                Objects.requireNonNull(app, "");
                VideoEngineInitializer.INSTANCE.init(app);

                CameraType cameraType = CameraType.TYPE1;
                PreviewSize previewSize = PreviewSizeConfig.getCameraPreviewSize();
                int flipPosition = RecordSettings.getFlipPosition();
                RecordCameraFacing facing = CameraFacingUtil.fromIndex(flipPosition);

                CameraConfig config = new CameraConfig();
                config.config.facing = facing;
                config.config.cameraType = cameraType;
                config.setVideoSize(previewSize.width, previewSize.height);
                // The ratio is fixed at 16:9 whatever preview size is chosen.
                config.config.videoRatio = VideoRatio.VIDEO_RATIO_16_9;
                int retryCount = CameraRetryCountConfig.getCameraRetryCount();
                config.config.retryCount = retryCount;

                // Any non-zero flip position asks for front-camera vendor features.
                RecordCameraViewModel.configureTranssionFeatures(flipPosition != 0, config);

                newCamera.initialize(AppEnvironmentHolder.application, config.config);
                this.engineInitialized = true;
                this.isInitialized = true;
            }
        }
        return this.veCamera;
    }

    @Override
    public void startPreview() {
        FocusController controller;
        CameraState currentState;

        CreativeToolLog.info("RecordCameraViewModel, openCamera");
        currentState = this.cameraStateLiveData.getValue();
        // A second open is ignored while one is in progress or the camera is already open.
        if (this.isOpenCamera || this.isOpeningCamera) {
            CreativeToolLog.warn("RecordCameraViewModel, ignore open action, currentState: " + currentState + ", _isOpeningCamera: " + this.isOpeningCamera + ", isOpenCamera: " + this.isOpenCamera);
            return;
        }
        this.isOpeningCamera = true;
        // State and the opening flag change before getCameraParams, which may run the engine setup
        // first.
        this.updateCameraState(CameraState.OPENING);
        controller = this.getCameraParams();
        // The zoom listener is attached before open is requested.
        controller.setZoomListener(new CameraZoomListener(this));
        controller.open(new RecordCameraOpenCallback(controller, this));
    }

    @Override
    public void stopPreview() {
        CreativeToolLog.info("RecordCameraViewModel, closeCamera");
        // Only an open camera is closed; a camera still opening is left alone.
        if (!this.isOpenCamera) {
            CreativeToolLog.warn("RecordCameraViewModel, ignore close action, isOpenCamera: " + this.isOpenCamera);
            return;
        }
        this.updateCameraState(CameraState.CLOSED);
        this.isOpeningCamera = false;
        this.isOpenCamera = false;

        FocusController controller = this.veCamera;
        if (controller != null) {
            // Flash is turned off while the camera is still open, then it is closed and released.
            controller.setFlashMode(CameraFlashMode.CAMERA_FLASH_OFF);
        }

        controller = this.veCamera;
        if (controller != null) {
            controller.closeCamera();
        }

        controller = this.veCamera;
        if (controller != null) {
            controller.releaseCamera();
        }

        this.isCameraReady = false;
    }

    @Override
    public void switchCamera() {
        // Any facing other than the back index becomes back, so the values toggle between the two
        // indexes.
        int currentCameraId = this.getCameraId();
        int newCameraId;
        if (currentCameraId == CameraFacingUtil.FACING_BACK_INDEX) {
            newCameraId = CameraFacingUtil.FACING_FRONT_INDEX;
        } else {
            newCameraId = CameraFacingUtil.FACING_BACK_INDEX;
        }

        // Persisting before publishing keeps getCameraId's settings fallback in step with the
        // LiveData value.
        RecordSettings.setFlipPosition(newCameraId);
        LiveDataUtils.dispatchOnMainThread(this.cameraFacing, newCameraId);

        int flashMode = this.getOrientation();
        // In AUTO mode the torch is switched off and lighting listening restarts, recording the
        // new facing; otherwise flash is set to OFF, which does nothing if it is already OFF.
        if (flashMode == FlashModeUtil.FLASH_AUTO) {
            this.setMirrorEnabled(false);
            this.setPreviewMirrored(true);
        } else {
            Integer torchMode = FlashModeUtil.CAMERA_FLASH_OFF;
            this.setZoomLevel(torchMode);
        }
    }

    @Override
    public int getCameraId() {
        // The published facing wins; the stored flip position is used only before any facing is
        // published.
        Integer currentFacing = this.cameraFacingLiveData.getValue();
        if (currentFacing != null) {
            return currentFacing;
        }
        return RecordSettings.getFlipPosition();
    }

    @Override
    public boolean isFrontCamera() {
        // Returns the torch flag, not the facing.
        return this.isFlashOn;
    }

    @Override
    public int getOrientation() {
        Integer value;

        Pair<Integer, Boolean> pair = this.flashModeStateLiveData.getValue();
        if (pair != null && (value = pair.getFirst()) != null) {
            return value;
        }

        if (FrontFlashAutoConfig.isFrontFlashAutoEnabled()) {
            return FlashModeUtil.FLASH_AUTO;
        }
        return FlashModeUtil.CAMERA_FLASH_OFF;
    }

    public final CameraSetting getCameraInfo() {
        return this.getCameraSetting();
    }

    @Override
    public boolean isCameraReady() {
        // Reports isOpenCamera, not the isCameraReady field.
        return this.isOpenCamera;
    }

    public CameraSetting getCameraSetting() {
        LazyValue<CameraSetting> lazyValue = this.cameraCoreLazy;
        // The first call asks RecordCameraSettingProvider for the value; later calls reuse it.
        Object value = lazyValue.getValue();
        return (CameraSetting) value;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        CreativeToolLog.info("RecordCameraViewModel, onClear");
        // Publishes render-not-created and DESTROYED, closes the camera if open, then destroys it
        // and drops the instance.
        this.isInitialized = true;
        CreativeToolLog.info("RecordCameraViewModel, destroy camera");
        this.setAudioEnabled(false);
        this.updateCameraState(CameraState.DESTROYED);
        this.stopPreview();
        FocusController controller = this.veCamera;
        if (controller != null) {
            controller.destroy();
        }
        this.veCamera = null;
        // With both the camera and this flag cleared, the next getCameraParams builds a new camera
        // and reruns engine setup.
        this.engineInitialized = false;
    }
}
