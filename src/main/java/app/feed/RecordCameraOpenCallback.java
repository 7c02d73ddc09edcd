package app.feed;

/**
 * The open callback RecordCameraViewModel gives its camera controller: it hands each open result
 * to a CameraOpenHandler, which keeps the view model's flags and state in step.
 */
public final class RecordCameraOpenCallback implements CameraOpenResultCallback {
    public final CameraOpenHandler handler;

    public RecordCameraOpenCallback(FocusController controller, RecordCameraViewModel viewModel) {
        this.handler = new CameraOpenHandler(controller, viewModel);
    }

    @Override
    public final void onCameraOpened() {
        handler.onSuccess();
    }

    @Override
    public final void onCameraOpenError(int cameraType, int errorCode) {
        handler.onError(cameraType, errorCode);
    }

    @Override
    public final void onCameraDisconnected() {
        handler.onDisconnected();
    }
}
