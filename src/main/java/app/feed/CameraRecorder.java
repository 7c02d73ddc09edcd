package app.feed;

import android.view.Surface;

import com.ss.android.vesdklite.callback.VEEffectMessageCallback;
import com.ss.android.vesdklite.record.LERecorderLite;
import com.ss.android.vesdklite.record.VETrackParams;

/**
 * The recorder the record and camera screens drive: a thin front over one LERecorderLite, which
 * callers also read directly for timing and frame-rate figures.
 */
public final class CameraRecorder {
    public final LERecorderLite recorderEngine = new LERecorderLite();
    /** Set by the record screen; cleared before release. */
    public EventCallback eventCallback;

    /**
     * Sets the recorder up with the settings' output size, working under the given directory
     * (CameraPreviewSurfaceCallback passes the app cache dir).
     */
    public void init(RecorderSettings settings, String workspace) {
        recorderEngine.initRecord(settings, workspace);
    }

    /**
     * Hands the recorder the settings again (RecordEventHandler, when a new render environment is
     * created after a preview), as init does, without a new workspace.
     */
    public void configure(RecorderSettings settings) {
        recorderEngine.mRecorderSettings = settings;
        recorderEngine.mCallbackClient.mRecorderSettings = settings;
    }

    /** Native status codes go to the listener. */
    public void setListener(NativeCallback listener) {
        recorderEngine.setCommonCallback(listener);
    }

    public void setTarget(NativeCallback listener) {
        recorderEngine.setCommonCallback(listener);
    }

    /** Renders the preview into the surface. */
    public void setTarget(Surface surface) {
        recorderEngine.setDisplaySurface(surface);
    }

    /** Stops drawing to the display surface, before that surface is released. */
    public void detachSurface() {
        recorderEngine.setDisplaySurface(null);
    }

    public void setEventCallback(EventCallback callback) {
        eventCallback = callback;
    }

    public void setEffectMessageCallback(VEEffectMessageCallback callback) {
        recorderEngine.setEffectMessageCallback(callback);
    }

    public void setEffectMessageListener(VEEffectMessageCallback listener) {
        recorderEngine.setEffectMessageCallback(listener);
    }

    /** Grabs one frame as the config describes; the bitmap arrives at the listener. */
    public void capture(FrameCaptureConfig config, BitmapListener listener) {
        recorderEngine.setGetFrameCallback(listener);
        recorderEngine.getFrame(config);
    }

    public void extractFrame(FrameCaptureConfig config, BitmapListener listener) {
        capture(config, listener);
    }

    public int addTrack(int trackType, VETrackParams params) {
        return recorderEngine.addTrack(trackType, params);
    }

    /** Stops the preview when the camera closes. */
    public void cancel() {
        recorderEngine.stopPreview();
    }

    /** Previews from the camera: it is bound to the recorder's texture. */
    public void attachCamera(FocusController camera) {
        recorderEngine.startCameraPreview(camera.device);
    }

    public void release() {
        recorderEngine.onDestroy();
    }
}
