package app.feed;

import java.util.List;

/** Passes a camera device's zoom reports on to the listener currently set on the controller. */
public final class FrameCallbackRelay implements CameraFrameCallback {
    public final CameraController controller;

    public FrameCallbackRelay(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onZoomSupport(int cameraType, boolean supportZoom, boolean supportSmooth, float maxZoom, List<Integer> ratios) {
        CameraFrameCallback listener = controller.pendingFrameCallback;
        if (listener != null) {
            listener.onZoomSupport(cameraType, supportZoom, supportSmooth, maxZoom, ratios);
        }
    }

    @Override
    public void onZoomChange(int cameraType, float zoom, boolean stopped) {
        CameraFrameCallback listener = controller.pendingFrameCallback;
        if (listener != null) {
            listener.onZoomChange(cameraType, zoom, stopped);
        }
    }
}
