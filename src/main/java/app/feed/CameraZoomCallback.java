/*
 * Copies camera details from zoom callbacks into the shared params of one CameraManagerImpl. Both
 * callbacks log, then reset cameraType from the camera id. Only onZoomSupport also stores maxZoom.
 * The zoom value, stopped flag, smooth flag and ratios are only logged.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManagerImpl;

import java.util.List;

public final class CameraZoomCallback implements CameraFrameCallback {
    public CameraManagerImpl cameraManager;

    public CameraZoomCallback(CameraManagerImpl cameraManagerImpl) {
        cameraManager = cameraManagerImpl;
    }

    @Override
    public final void onZoomChange(int cameraId, float zoomValue, boolean stopped) {
        CreativeToolLog.info(cameraManager.tag + ", onChange, cameraType: " + cameraId + ", zoomValue: " + zoomValue + ", stopped: " + stopped);
        cameraManager.getCameraParams().cameraType = (cameraId == 1) ? CameraType.TYPE1 : CameraType.TYPE2;
    }

    @Override
    public final void onZoomSupport(int cameraId, boolean supportZoom, boolean supportSmooth, float maxZoom, List<Integer> ratios) {
        CreativeToolLog.info(cameraManager.tag + ", onZoomSupport, cameraType: " + cameraId + ", supportZoom: " + supportZoom + ", supportSmooth: " + supportSmooth + ", maxZoom: " + maxZoom + ", ratios: " + ratios);
        cameraManager.getCameraParams().cameraType = (cameraId == 1) ? CameraType.TYPE1 : CameraType.TYPE2;
        // maxZoom is stored as given and is not gated by supportZoom, so a value reported while
        // zoom is unsupported still replaces the previous one.
        cameraManager.getCameraParams().maxZoom = maxZoom;
    }
}
