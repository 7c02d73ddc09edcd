package app.feed;

/**
 * Told how opening a camera went. cameraType is 1 for the legacy camera and 2 for camera2; error
 * codes are negative (-401 unknown, -405 bad id, -406 in use, -408 disabled...).
 */
public interface CameraOpenResultCallback {
    void onCameraOpened();

    void onCameraOpenError(int cameraType, int errorCode);

    void onCameraDisconnected();

    default void onOpened() {
        onCameraOpened();
    }

    default void onOpenError(int cameraType, int errorCode) {
        onCameraOpenError(cameraType, errorCode);
    }

    /** Reports the end of an open attempt; a code of 0 is success, any other code a failure. */
    default void onOpenComplete2(int cameraType, int code) {
        if (code == 0) {
            onCameraOpened();
        } else {
            onCameraOpenError(cameraType, code);
        }
    }
}
