package app.feed;

/** Told how opening the camera went; cameraType 1 is the legacy camera, 2 camera2. */
public interface CameraOpenListener {
    void onSuccess();
    void onError(int cameraType, int errorInfo);
    void onDisconnected();
}
