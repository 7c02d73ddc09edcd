package app.feed;

import android.hardware.camera2.TotalCaptureResult;

/** Told by the camera2 focus callbacks about each result and about the end of a touch focus. */
public interface TouchFocusListener {
    void onCaptureResult(TotalCaptureResult result);

    /** The touch AF scan has ended; focused is false when the lens could not focus. */
    void onFocusDone(boolean focused);
}
