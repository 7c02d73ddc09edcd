/*
 * Holds the state shared by all camera backends and declares the operations CameraController
 * drives on its camera thread. The controller reads previewSize, orientation and facing straight
 * from these public fields. It sets listener and frameCallback right after constructing a backend,
 * and it refuses applyCameraConfig while this object's state is below 2.
 */
package app.feed;



import android.content.Context;
import android.view.WindowManager;

import com.ss.android.vesdklite.utils.VESize;

import java.util.HashMap;
import java.util.Map;

/** Base class for every concrete camera backend. */
public abstract class AbstractCamera {
    public CameraSettings settings;
    public CameraListener listener;
    public CameraFrameCallback frameCallback;
    public VESize previewSize;
    public int orientation;
    public int facing;
    public boolean flashOn;
    public boolean stopped;
    public Map<String, Boolean> featureFlags;
    /**
     * Device-level state, kept apart from CameraController.state; applyCameraConfig only goes
     * ahead when this value is at least 2.
     */
    public int state;

    public float zoomLevel;
    public int sensorOrientation;

    /**
     * Every numeric field starts at 0, so a new instance reports rotation 0, zoom 0 and a facing
     * equal to ordinal 0 of RecordCameraFacing until a subclass changes it.
     */
    public AbstractCamera() {
        this.settings = new CameraSettings();
        this.orientation = 0;
        this.facing = 0;
        this.flashOn = false;
        this.stopped = false;
        this.featureFlags = new HashMap<>();
        this.state = 0;
        this.zoomLevel = 0.0F;
        this.sensorOrientation = 0;
    }

    /**
     * facing holds a RecordCameraFacing ordinal, so reordering RecordCameraFacing changes which stored value means
     * front.
     */
    public final boolean isFrontFacing() {
        return this.facing == RecordCameraFacing.FACING_FRONT.ordinal();
    }

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void setZoom(float ratio);

    /**
     * The controller passes defaultOpenCallback on the first open but null when reopening from
     * applyCameraConfig, so implementations must accept a null callback.
     */
    public abstract void open(CameraOpenParams cameraConfig, CameraOpenResultCallback callback);
    public abstract void closeDevice();
    public abstract void releaseDevice();
    public abstract void applyParams(CameraFlashMode flashMode);
    public abstract void setPreviewCallback(FocusArea focusArea);
    public abstract void setSurfaceHolder(TextureHolder textureHolder);
    public abstract boolean isCapturing();
    public abstract void pausePreview();
    public abstract int getState();
    public abstract boolean supportsFacing(RecordCameraFacing facing);

    /** Display rotation in degrees. */
    public static int getDisplayRotation(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final int rotation = wm.getDefaultDisplay().getRotation();
        // Any value outside 1..3 falls to the default branch, so an unexpected rotation index is
        // treated as 0 degrees.
        switch (rotation) {
            case 1: return 90;     // Surface.ROTATION_90
            case 2: return 180;    // Surface.ROTATION_180
            case 3: return 270;    // Surface.ROTATION_270
            case 0:
            default: return 0;     // Surface.ROTATION_0
        }
    }
}
