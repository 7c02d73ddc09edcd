/*
 * Drives one camera session through a lifecycle held in state: open() starts opening through the
 * FocusController, close() cancels the recorder and shuts the controller, and isActive() reports
 * OPENED or RUNNING. The torch choice is kept in torchEnabled even before the session is ready,
 * and it reaches the controller and the callback only once ready is true.
 */
package app.feed;

import android.graphics.Point;
import android.view.Surface;

public final class CameraSession {
    public volatile int state = CameraLifecycleState.IDLE;
    public volatile boolean released;
    public boolean paused;
    public boolean ready;
    public FocusController camera;
    public Point previewSize = new Point(720, 1080);
    /** The recorder's native listener (IndexedFunction 44: CallbackForwarder opens the session). */
    public final LazyFactoryValue lazyHandler = LazyFactory.create(new IndexedFunction(this, 44));
    public Surface surface;
    public CameraCallback callback;
    public CameraRecorder scheduler;
    public boolean torchEnabled;
    /** Set once CameraPreviewSurfaceCallback has set up the camera and the recorder for this session. */
    public boolean initialized;

    public void open() {
        // Opening is allowed only from IDLE or CLOSED, so a second call while OPENING or OPENED
        // does nothing; with no controller, state still moves to OPENING.
        if (state != CameraLifecycleState.IDLE && state != CameraLifecycleState.CLOSED) {
            return;
        }
        state = CameraLifecycleState.OPENING;
        FocusController controller = camera;
        if (controller != null) {
            controller.open(new CameraSessionOpenCallback(this));
        }
    }

    public void setTorch(boolean on) {
        // Stored before the ready check, so a call made too early still records the choice without
        // touching the controller or the callback.
        torchEnabled = on;
        if (!ready) {
            return;
        }
        FocusController controller = camera;
        if (controller == null) {
            return;
        }
        controller.setFlashMode(on ? CameraFlashMode.FLASH_TORCH : CameraFlashMode.CAMERA_FLASH_OFF);
        CameraCallback cb = callback;
        if (cb != null) {
            cb.onTorchChanged(torchEnabled);
        }
    }

    public void selectFrontCamera() {
        FocusController controller = camera;
        if (controller != null) {
            controller.setFlashLightSwitch(new FlashLightSwitch(this));
        }
        controller = camera;
        if (controller != null) {
            controller.selectCamera(RecordCameraFacing.FACING_FRONT, new FrontLensSwitch(this));
        }
    }

    public void close() {
        CameraRecorder recorder = scheduler;
        if (recorder != null) {
            // The recorder is cancelled whatever the state is, before the state check.
            recorder.cancel();
        }
        if (state == CameraLifecycleState.OPENED || state == CameraLifecycleState.OPENING) {
            // State becomes CLOSED before the torch is turned off, so setTorch(false) still
            // switches the flash off and reports false if ready, and a later open() is accepted
            // from CLOSED.
            state = CameraLifecycleState.CLOSED;
            setTorch(false);
            FocusController controller = camera;
            if (controller != null) {
                controller.close();
            }
        }
    }

    public boolean isActive() {
        return state == CameraLifecycleState.OPENED || state == CameraLifecycleState.RUNNING;
    }
}
