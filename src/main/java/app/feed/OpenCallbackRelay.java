package app.feed;

/**
 * The controller's own open callback: moves the controller to open (2) or back to closed (0),
 * starts a capture that was asked for before the open finished, then tells the caller's callback.
 */
public final class OpenCallbackRelay implements CameraOpenResultCallback {
    public final CameraController controller;

    public OpenCallbackRelay(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onCameraOpened() {
        synchronized (controller.stateLock) {
            controller.updateState(2);
        }
        if (controller.startPending) {
            controller.startCaptureAsync();
        }
        CameraOpenResultCallback callback = controller.openCallback;
        if (callback != null) {
            callback.onCameraOpened();
        }
    }

    @Override
    public void onCameraOpenError(int cameraType, int errorCode) {
        synchronized (controller.stateLock) {
            controller.updateState(0);
        }
        CameraOpenResultCallback callback = controller.openCallback;
        if (callback != null) {
            callback.onCameraOpenError(cameraType, errorCode);
        }
    }

    @Override
    public void onCameraDisconnected() {
        synchronized (controller.stateLock) {
            controller.updateState(0);
        }
        CameraOpenResultCallback callback = controller.openCallback;
        if (callback != null) {
            callback.onCameraDisconnected();
        }
    }
}
