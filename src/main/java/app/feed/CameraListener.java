package app.feed;

/** Callbacks the camera implementations notify on. */
public interface CameraListener {
    void onCameraReady();

    /**
     * Reports a camera failure as a code plus a readable message.
     */
    void onCameraError(int errCode, String errMsg);
}
