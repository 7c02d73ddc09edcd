package app.feed;

import android.hardware.camera2.CameraDevice;

import com.ss.android.vesdklite.log.LELogcat;

/**
 * The outcome of the camera2 camera's openCamera: the opened device is kept on the proxy and the
 * open callback told; a disconnect or error closes the device.
 */
public final class DeviceStateCallback extends CameraDevice.StateCallback {
    public final Camera2Proxy proxy;

    public DeviceStateCallback(Camera2Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onOpened(CameraDevice camera) {
        LELogcat.Log(2, "LECamera2", "onOpened: " + camera.getId());
        proxy.cameraDevice = camera;
        if (proxy.openCallback != null) {
            proxy.openCallback.onOpenComplete2(2, 0);
        }
    }

    @Override
    public final void onDisconnected(CameraDevice camera) {
        LELogcat.Log(3, "LECamera2", "onDisconnected: " + camera.getId());
        camera.close();
        proxy.cameraDevice = null;
        proxy.setSessionState(CameraSessionState.SESSION_STATE_IDLE);
        if (proxy.openCallback != null) {
            proxy.openCallback.onCameraDisconnected();
        }
    }

    /**
     * Error codes map as the open path maps its exceptions: 1 and 2 (in use) give -406, 3
     * (disabled) -408, 4 and 5 (device or service error) -410.
     */
    @Override
    public final void onError(CameraDevice camera, int error) {
        LELogcat.Log(4, "LECamera2", "onError: " + error);
        camera.close();
        proxy.cameraDevice = null;
        proxy.setSessionState(CameraSessionState.SESSION_STATE_IDLE);
        int code;
        switch (error) {
            case 1:
            case 2:
                code = -406;
                break;
            case 3:
                code = -408;
                break;
            case 4:
            case 5:
                code = -410;
                break;
            default:
                code = -401;
                break;
        }
        if (proxy.openCallback != null) {
            proxy.openCallback.onOpenComplete2(2, code);
        }
    }
}
