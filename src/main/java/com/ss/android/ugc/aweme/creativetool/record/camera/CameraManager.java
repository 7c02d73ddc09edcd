package com.ss.android.ugc.aweme.creativetool.record.camera;

import app.feed.CameraOpenResult;
import app.feed.CameraSetting;
import app.feed.CameraState;
import app.feed.RecordCameraFacing;
import app.feed.FlashSupportCallback;
import app.feed.FocusController;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.sticker.PreviewShowAreaInfo;

import kotlin.Pair;

/**
 * Camera control surface. Capture, focus, torch, zoom and recording state are exposed as LiveData,
 * so observers get updates on the main thread and only while their lifecycle is active.
 */
public interface CameraManager {
    boolean applyZoom(float scale);

    /**
     * Zooms by ratio relative to the current zoom. applyZoom already does that: the camera's
     * setZoom multiplies its current zoom by the value (Camera2Proxy.setZoom), applyZoom only caps
     * the value at the camera's limit.
     */
    default boolean zoomByRatio(float ratio) {
        return applyZoom(ratio);
    }

    /**
     * A pinch: the span delta and the scale factor, which is what focusAt takes (CameraManagerImpl logs its first
     * argument as the distance delta and zooms by the second).
     */
    default boolean zoomBy(float spanDelta, float scaleFactor) {
        return focusAt(spanDelta, scaleFactor);
    }

    /** Told of a touch on the preview. The camera here has no focus area of its own to reset, so nothing changes. */
    default void resetFocus() {
    }

    boolean focusAt(float x, float y);

    LiveData<CameraOpenResult> getCaptureState();

    CameraSetting getCameraInfo();

    FocusController getCameraParams();

    LiveData<CameraState> getCameraState();

    int getCameraId();

    LiveData<Pair<Integer, Boolean>> getFocusState();

    int getOrientation();

    LiveData<PreviewShowAreaInfo> getPreviewShowArea();

    LiveData<Boolean> getRecordingState();

    LiveData<Boolean> getTorchState();

    LiveData<Integer> getZoomLiveData();

    boolean isCameraReady();

    boolean isFrontCamera();

    void setAudioEnabled(boolean enabled);

    void setCameraConfig(RecordCameraFacing config);

    void setCameraListener(FlashSupportCallback listener);

    void setCameraState(CameraState state);

    void setMirrorEnabled(boolean enabled);

    void setPreviewMirrored(boolean mirrored);

    void setPreviewShowArea(PreviewShowAreaInfo previewShowAreaInfo);

    void setRecordListener(FlashSupportCallback listener);

    void setZoomLevel(Integer zoomLevel);

    void startPreview();

    void stopPreview();

    void switchCamera();
}
