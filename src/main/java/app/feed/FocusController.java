package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ss.android.vesdklite.moniter.VELightingImpl;
import com.ss.android.vesdklite.utils.VESize;

/**
 * The recording camera as the record screens see it: one CameraController (its own camera thread
 * over the legacy camera or camera2) plus the config it was last given. Several screens call the
 * same operation by different names, so some methods below are plain aliases.
 */
public final class FocusController {
    public final CameraController device = new CameraController();
    public CameraOpenParams config;
    /** The camera API the device runs on, as the open and zoom callbacks report it. */
    public CameraType cameraType;
    /** The largest zoom the open camera allows, as its zoom report gives it. */
    public float maxZoom;

    public void initialize(Context context, CameraOpenParams config) {
        this.config = config;
        device.context = context;
        device.cameraConfig = config;
    }

    public void initCamera(Context context, CameraOpenParams config) {
        initialize(context, config);
    }

    /** The callback hears the open result through the controller's open relay. */
    public void open(CameraOpenResultCallback callback) {
        device.openCamera(callback);
    }

    public void stopPreview() {
        device.stopCapture();
    }

    public void close() {
        device.closeCamera();
    }

    public void closeCamera() {
        close();
    }

    /**
     * Releases the device but keeps the camera thread, so a later open builds a new device.
     */
    public void release() {
        Handler h = device.handler;
        if (h == null) {
            return;
        }
        h.post(() -> {
            synchronized (device.stateLock) {
                AbstractCamera cam = device.camera;
                if (cam != null) {
                    cam.releaseDevice();
                }
                device.camera = null;
            }
        });
    }

    public void releaseCamera() {
        release();
    }

    /** Releases everything and ends the camera thread; the object is unusable afterwards. */
    public void destroy() {
        Handler h = device.handler;
        HandlerThread thread = device.cameraThread;
        if (h == null || thread == null) {
            return;
        }
        h.post(() -> CameraController.releaseResources(device));
        thread.quitSafely();
    }

    /** Reopens the camera with the new config (facing, size, night mode...). */
    public void applyConfig(CameraOpenParams config) {
        this.config = config;
        device.applyCameraConfig(config);
    }

    public void updateConfig(CameraOpenParams config) {
        applyConfig(config);
    }

    public void switchConfig(CameraOpenParams config) {
        applyConfig(config);
    }

    public void setFlashMode(CameraFlashMode mode) {
        device.applySettings(mode);
    }

    public void setZoom(float ratio) {
        device.setZoomAsync(ratio);
    }

    /** Zoom changes and the zoom ability go to listener. */
    public void setZoomListener(CameraFrameCallback listener) {
        device.pendingFrameCallback = listener;
    }

    public void setZoomCallback(CameraFrameCallback listener) {
        setZoomListener(listener);
    }

    /** Focuses and meters on the middle of the preview; nothing happens before a preview size is known. */
    public void refreshFocus() {
        VESize size = device.getPreviewSize();
        if (size == null || !size.isValid()) {
            return;
        }
        FocusArea area = new FocusArea();
        area.width = size.width;
        area.height = size.height;
        area.x = size.width / 2;
        area.y = size.height / 2;
        area.size = 1.0f;
        device.setPreviewCallbackAsync(area);
    }

    /** callback.onResult tells whether the device has a camera looking the given way. */
    public void checkFlashSupport(RecordCameraFacing facing, FlashSupportCallback callback) {
        device.queryFacingSupport(facing, callback);
    }

    public void switchFacing(RecordCameraFacing facing, FlashSupportCallback callback) {
        checkFlashSupport(facing, callback);
    }

    public void selectCamera(RecordCameraFacing facing, FlashSupportCallback callback) {
        checkFlashSupport(facing, callback);
    }

    /** callback.onResult tells whether the open camera can switch its torch on and off. */
    public void queryFlashSupport(FlashSupportCallback callback) {
        device.queryCaptureState(callback);
    }

    public void requestFlashSupport(FlashSupportCallback callback) {
        queryFlashSupport(callback);
    }

    public void setFlashLightSwitch(FlashSupportCallback callback) {
        queryFlashSupport(callback);
    }

    /** Starts or stops the dark/bright scene reports (light sensor, screen and camera brightness). */
    public static void listenLighting(boolean enable, LightingListener listener) {
        VELightingImpl.getInstance().enableLightingEvents(enable, listener, null);
    }

    public static void setLightingListener(boolean enable, LightingListener listener) {
        listenLighting(enable, listener);
    }
}
