/*
 * Receives zoom callbacks from the camera and copies the reported camera type and maximum zoom
 * into the view model; once zoom support is known it refreshes focus on veCamera, if present, and
 * marks the camera ready.
 */
package app.feed;

import java.util.List;

public final class CameraZoomListener implements CameraFrameCallback {
    public RecordCameraViewModel viewModel;

    public CameraZoomListener(RecordCameraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChange(int cameraType, float zoom, boolean isZooming) {
        CreativeToolLog.info("RecordCameraViewModel, onChange, cameraType: " + cameraType + ", zoomValue: " + zoom + ", stopped: " + isZooming);
        // A cameraType of 1 maps to TYPE1; any other value, for example 0 or 2, maps to TYPE2.
        viewModel.getCameraParams().cameraType = cameraType == 1 ? CameraType.TYPE1 : CameraType.TYPE2;
    }

    @Override
    public final void onZoomSupport(int cameraType, boolean isZoomSupported, boolean isZoomSteper, float zoomRetio, List<Integer> zoomRatios) {
        CreativeToolLog.info("RecordCameraViewModel, onZoomSupport, cameraType: " + cameraType +
                ", supportZoom: " + isZoomSupported + ", supportSmooth: " + isZoomSteper + ", maxZoom: " + zoomRetio + ", ratios: " + zoomRatios);
        viewModel.zoomValue = zoomRetio;
        viewModel.getCameraParams().cameraType = cameraType == 1 ? CameraType.TYPE1 : CameraType.TYPE2;
        FocusController focus = viewModel.veCamera;
        if (focus != null) {
            focus.refreshFocus();
        }
        // isCameraReady is set last, after zoom and focus are updated.
        viewModel.isCameraReady = true;
    }
}
