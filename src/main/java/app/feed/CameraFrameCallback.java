package app.feed;

import java.util.List;

/**
 * Told about the camera's zoom: what it can do once it is open, and each change. cameraType is 1 for
 * the legacy camera and 2 for camera2. Listeners name the change callback either way.
 */
public interface CameraFrameCallback {
    void onZoomSupport(int cameraType, boolean supportZoom, boolean supportSmooth, float maxZoom, List<Integer> ratios);

    default void onZoomChange(int cameraType, float zoom, boolean stopped) {
        onChange(cameraType, zoom, stopped);
    }

    default void onChange(int cameraType, float zoom, boolean stopped) {
    }
}
