package app.feed;

/**
 * Forwards camera open and close events to a {@link CameraSession}.
 */
public final class CameraSessionOpenCallback implements CameraOpenResultCallback {

    public CameraSession controller;

    public CameraSessionOpenCallback(CameraSession controller) {
        this.controller = controller;
    }

    /**
     * Binds the camera to the recorder only when one is set, selects the front camera, and only
     * then marks the session OPENED.
     */
    @Override
    public void onCameraOpened() {
        CameraRecorder session = controller.scheduler;
        if (session != null) {
            session.attachCamera(controller.camera);
        }
        controller.selectFrontCamera();
        controller.state = CameraLifecycleState.OPENED;
    }

    @Override
    public void onCameraOpenError(int cameraType, int errorCode) {
        controller.state = CameraLifecycleState.CLOSED;
        CameraCallback cb = controller.callback;
        if (cb != null) {
            cb.onCameraOpened();
        }
    }

    /**
     * Unlike an open error, a disconnect marks the session CLOSED without notifying the callback.
     */
    @Override
    public void onCameraDisconnected() {
        controller.state = CameraLifecycleState.CLOSED;
    }
}
