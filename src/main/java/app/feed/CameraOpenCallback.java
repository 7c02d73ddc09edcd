/*
 * Turns camera-open results for one CameraManagerImpl into manager state. Success moves the
 * manager to state 3. An error or a disconnect closes the camera and then posts a CameraOpenResult
 * to the manager's openStateLive through MainThreadDispatcher. An error also stores the camera
 * type that the reported id maps to.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManagerImpl;

public final class CameraOpenCallback implements CameraOpenResultCallback {
    public CameraManagerImpl cameraManager;

    public CameraOpenCallback(CameraManagerImpl cameraManagerImpl) {
        cameraManager = cameraManagerImpl;
    }

    @Override
    public final void onCameraOpened() {
        CreativeToolLog.info(cameraManager.tag + ", camera open callback, success");
        cameraManager.updateState(3);
    }

    @Override
    public final void onCameraOpenError(int cameraIdValue, int errorCodeValue) {
        CreativeToolLog.info(cameraManager.tag + ", camera open callback, error, type: " + cameraIdValue + ", error: " + errorCodeValue);
        // Id 1 maps to TYPE1, and every other id, including unexpected ones, falls to TYPE2, so
        // the params are always left with a type.
        cameraManager.getCameraParams().cameraType = cameraIdValue == 1 ? CameraType.TYPE1 : CameraType.TYPE2;
        cameraManager.closeCamera();
        CameraManagerImpl cameraManagerImpl = cameraManager;
        MainThreadDispatcher.dispatchOnMainThread(cameraManagerImpl.openStateLive, (Object) new CameraOpenResult(CameraOpenStatus.Error, Integer.valueOf(errorCodeValue), Integer.valueOf(cameraIdValue)));
    }

    @Override
    public final void onCameraDisconnected() {
        CreativeToolLog.info(cameraManager.tag + ", camera open callback, disconnected");
        cameraManager.closeCamera();
        CameraManagerImpl cameraManagerImpl = cameraManager;
        MainThreadDispatcher.dispatchOnMainThread(cameraManagerImpl.openStateLive, (Object) new CameraOpenResult(CameraOpenStatus.DisConnected));
    }
}
