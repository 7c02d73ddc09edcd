/*
 * Reacts to the outcome of a camera-open request. Each outcome publishes a CameraOpenResult to the
 * view model's cameraEvents on the main thread and updates its open, opening, ready and state
 * fields. On success the host device's preview starts and the camera is marked RUNNING. On an
 * error or a disconnect the flags are cleared and the state falls back to IDLE.
 */
package app.feed;

public final class CameraOpenHandler implements CameraOpenListener {
    public FocusController recordHost;
    public RecordCameraViewModel viewModel;

    public CameraOpenHandler(FocusController recordHost, RecordCameraViewModel viewModel) {
        this.recordHost = recordHost;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess() {
        CreativeToolLog.info("RecordCameraViewModel, open camera callback, onSuccess");
        recordHost.device.startPreview();
        MainThreadDispatcher.dispatchOnMainThread(viewModel.cameraEvents, new CameraOpenResult(CameraOpenStatus.Success));
        viewModel.isOpenCamera = true;
        viewModel.isOpeningCamera = false;
        viewModel.updateCameraState(CameraState.RUNNING);
        // isInitialized is cleared before setCameraConfig, so the saved flip position is reapplied
        // only on the first successful open after the flag was set; later opens keep the current
        // config.
        if (viewModel.isInitialized) {
            viewModel.isInitialized = false;
            viewModel.setCameraConfig(CameraFacingUtil.fromIndex(RecordSettings.getFlipPosition()));
        }
    }

    @Override
    public final void onError(int cameraType, int errorInfo) {
        CreativeToolLog.info("RecordCameraViewModel, open camera callback, onError");
        MainThreadDispatcher.dispatchOnMainThread(viewModel.cameraEvents,
                new CameraOpenResult(CameraOpenStatus.Error, errorInfo, cameraType));
        // The error's cameraType is mapped with 1 as TYPE1 and any other value as TYPE2, so the
        // params reflect the camera that failed.
        viewModel.getCameraParams().cameraType = cameraType == 1 ? CameraType.TYPE1 : CameraType.TYPE2;
        viewModel.isOpenCamera = false;
        viewModel.isOpeningCamera = false;
        viewModel.isCameraReady = false;
        viewModel.updateCameraState(CameraState.IDLE);
    }

    @Override
    public final void onDisconnected() {
        CreativeToolLog.info("RecordCameraViewModel, open camera callback, onDisconnected");
        MainThreadDispatcher.dispatchOnMainThread(viewModel.cameraEvents,
                new CameraOpenResult(CameraOpenStatus.DisConnected));
        viewModel.isOpenCamera = false;
        viewModel.isOpeningCamera = false;
        viewModel.isCameraReady = false;
        viewModel.updateCameraState(CameraState.IDLE);
    }
}
