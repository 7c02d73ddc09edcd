package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

/** Writes a camera device's ready and event reports (codes with a message) to the camera log. */
public final class CameraEventRelay implements CameraListener {
    public final CameraController controller;

    public CameraEventRelay(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onCameraReady() {
        LELogcat.Log(2, "LECameraLite", "camera ready, state: " + CameraStateFormatter.format(controller.state));
    }

    @Override
    public void onCameraError(int errCode, String errMsg) {
        LELogcat.Log(2, "LECameraLite", "camera event " + errCode + ": " + errMsg);
    }
}
