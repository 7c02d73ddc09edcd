/*
 * Drives one camera device from a dedicated "LECameraLite" handler thread. Most public calls first
 * fetch the handler and return -108, or do nothing, once it is gone. When called from another
 * thread they repost themselves with the same arguments, so device work runs one call at a time on
 * that thread, and a reposted int call returns 0 at once instead of its outcome. The state goes to
 * 1 on open, through 4 to 0 on close, to 3 after a successful start and back to 2 on stop.
 * stateLock guards these changes together with creating and releasing the device.
 */
package app.feed;



import android.content.Context;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.record.camera.CameraOpenTask;
import com.ss.android.vesdklite.utils.VESize;

public final class CameraController implements CameraSource {
    /**
     * closeCamera resets this before posting the close task and blocks on it for at most 5000 ms,
     * so an off-thread caller waits until it is opened or the timeout passes, and gets 0 either
     * way.
     */
    public ConditionVariable closeCondition = new ConditionVariable();
    public Context context;
    public AbstractCamera camera;
    public CameraOpenParams cameraConfig;
    public HandlerThread cameraThread;
    public Handler handler;
    /**
     * Only updateState assigns it after construction; startCaptureInternal acts only in 2 or 3,
     * and stopCapture only in 3.
     */
    public volatile int state;
    public TextureHolder textureHolder;
    public CameraOpenResultCallback openCallback;
    public CameraFrameCallback pendingFrameCallback;
    public int sessionId;
    public boolean captureStarted;
    /**
     * Set when a start is requested before state reaches 2; cleared by any device start attempt
     * and by every stopCapture.
     */
    public boolean startPending;
    public final Object stateLock = new Object();
    public final CameraListener cameraListener;
    public final CameraFrameCallback frameCallback;
    public CameraOpenResultCallback defaultOpenCallback;

    public volatile boolean initialized;

    public CameraController() {
        this.state = 0;
        this.sessionId = 0;
        this.captureStarted = false;
        this.startPending = false;
        this.textureHolder = null;
        this.cameraListener = new CameraEventRelay(this);
        this.frameCallback = new FrameCallbackRelay(this);
        this.defaultOpenCallback = new OpenCallbackRelay(this);

        if (!initialized) {
            this.cameraThread = new HandlerThread("LECameraLite");
            this.cameraThread.start();
            Looper looper = this.cameraThread.getLooper();
            this.handler = new Handler(looper, new CameraHandlerCallback(this));
            initialized = true;
        }
    }

    /**
     * Returns null once releaseResources has cleared the handler, or if no thread exists; every
     * caller treats that as a released controller.
     */
    private Handler getActiveHandler() {
        if (this.handler == null || this.cameraThread == null) {
            return null;
        }
        return this.handler;
    }

    /** True when called from a thread other than the handler's. */
    public static boolean isOffLooper(Handler h) {
        return Looper.myLooper() != h.getLooper();
    }

    /**
     * Releases the device under stateLock so no state change runs at the same time, then drops the
     * handler so later calls return -108 or do nothing. quitSafely still runs messages already due
     * and drops those scheduled for later.
     */
    public static void releaseResources(CameraController self) {
        synchronized (self.stateLock) {
            AbstractCamera cam = self.camera;
            if (cam != null) {
                cam.releaseDevice();
            }
            self.camera = null;
        }
        self.handler = null;
        self.context = null;
        if (self.cameraThread != null) {
            self.cameraThread.quitSafely();
        }
    }

    public final int startCaptureAsync() {
        Handler h = getActiveHandler();
        if (h == null) {
            return -108;
        }
        if (isOffLooper(h)) {
            // The reposted call's result, including -1 for a missing holder, is discarded; the
            // caller only ever sees 0.
            h.post(this::startCaptureAsync);
            return 0;
        }
        // Capture needs a surface, so setSurfaceHolder or bindTexture must run first; otherwise
        // this returns -1 without touching state.
        if (this.textureHolder == null) {
            LELogcat.Log(3, "LECameraLite", "mTextureHolder == null");
            return -1;
        }
        synchronized (this.stateLock) {
            return startCaptureInternal();
        }
    }

    /** Starts the preview stream; before the camera is open the start waits for the open. */
    public final int startPreview() {
        return startCaptureAsync();
    }

    private int startCaptureInternal() {
        // Already in 3: if captureStarted is set, the device is stopped and the state dropped to 2
        // so capture restarts below; otherwise the call does nothing and returns 0.
        if (this.state == 3) {
            if (this.captureStarted) {
                this.camera.stopCapture();
                updateState(2);
            } else {
                LELogcat.Log(3, "LECameraLite",
                        "no need to start capture, state: " + this.state);
                return 0;
            }
        }
        // Any state other than 2 (for example 0, 1 or 4) records a pending start and returns -105.
        if (this.state != 2) {
            this.startPending = true;
            return -105;
        }
        AbstractCamera cam = this.camera;
        if (cam != null) {
            int rc = cam.startCapture();
            // The state moves to 3 only on a 0 result; a failing device code is returned unchanged
            // and the pending flag is still cleared.
            if (rc == 0) {
                updateState(3);
            }
            this.startPending = false;
            return rc;
        }
        // With state 2 but no device, nothing starts, the pending flag stays as it was, and 0 is
        // returned.
        return 0;
    }

    public final void setZoomAsync(float ratio) {
        Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(() -> setZoomAsync(ratio));
            return;
        }
        AbstractCamera cam = this.camera;
        if (cam != null) {
            cam.setZoom(ratio);
        }
    }

    public final void updateState(int newState) {
        // Requests for the current state are only logged, so no transition is logged twice.
        if (this.state == newState) {
            LELogcat.Log(3, "LECameraLite",
                    "No need update state: " + CameraStateFormatter.format(newState));
            return;
        }
        LELogcat.Log(2, "LECameraLite",
                "[updateCameraState]: "
                        + CameraStateFormatter.format(this.state)
                        + " -> " + CameraStateFormatter.format(newState));
        this.state = newState;
    }

    public final void queryCaptureState(final FlashSupportCallback callback) {
        final Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(() -> queryCaptureState(callback));
            return;
        }
        // The callback runs on the camera thread; a null callback skips the query, and a missing
        // device reports false.
        if (callback != null) {
            AbstractCamera cam = this.camera;
            callback.onResult(cam != null && cam.isCapturing());
        }
    }

    public final void queryFacingSupport(final RecordCameraFacing facingMode, final FlashSupportCallback callback) {
        final Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(() -> queryFacingSupport(facingMode, callback));
            return;
        }
        if (callback != null) {
            AbstractCamera cam = this.camera;
            callback.onResult(cam != null && cam.supportsFacing(facingMode));
        }
    }

    public final void applySettings(final CameraFlashMode flashMode) {
        final Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(() -> applySettings(flashMode));
            return;
        }
        AbstractCamera cam = this.camera;
        if (cam != null) {
            cam.applyParams(flashMode);
        }
    }

    public final void applyCameraConfig(final CameraOpenParams config) {
        final Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(() -> applyCameraConfig(config));
            return;
        }
        AbstractCamera cam = this.camera;
        // Reconfiguring needs a device whose own state is at least 2, and it is refused while the
        // controller is in state 1, which openCamera sets while opening.
        if (cam == null || cam.state < 2) {
            return;
        }
        if (this.state == 1) {
            return;
        }
        synchronized (this.stateLock) {
            this.cameraConfig = config;
            // An open device is closed first, passing through 4 and then 0, so the reopen below
            // always moves from 0 to 1.
            if (this.state != 0) {
                updateState(4);
                this.camera.closeDevice();
                updateState(0);
            }
            updateState(1);
            // The reopen passes a null callback, so defaultOpenCallback is not told about this
            // open.
            this.camera.open(this.cameraConfig, null);
            // This runs inline on the camera thread, and stateLock is reentrant, so it does not
            // block. Unless the open has already moved the state to 2, it records a pending start
            // and returns -105, which is discarded here.
            startCaptureAsync();
        }
    }

    public final void setPreviewCallbackAsync(final FocusArea callback) {
        final Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(() -> setPreviewCallbackAsync(callback));
            return;
        }
        AbstractCamera cam = this.camera;
        if (cam != null) {
            cam.setPreviewCallback(callback);
        }
    }

    public final void openCamera(final CameraOpenResultCallback callback) {
        final Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(() -> openCamera(callback));
            return;
        }
        // The callback is stored even when the open is skipped below because the state is not 0.
        this.openCallback = callback;
        synchronized (this.stateLock) {
            if (this.state != 0) {
                LELogcat.Log(3, "LECameraLite", "No need open camera again, state = " + this.state);
                return;
            }
            updateState(1);
            if (this.camera == null) {
                // A device is created only on the first open; after closeCamera the same instance
                // is reopened.
                this.camera = createCameraDevice();
                if (this.camera == null) {
                    updateState(0);
                    return;
                }
            }
            // This method never sets the state past 1; the open result is relayed through
            // defaultOpenCallback.
            this.camera.open(this.cameraConfig, this.defaultOpenCallback);
        }
    }

    public final void setSurfaceHolder(final TextureHolder textureHolder) {
        final Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(() -> setSurfaceHolder(textureHolder));
            return;
        }
        this.textureHolder = textureHolder;
        // The holder is applied to the camera when it gets created.
        if (this.camera != null) {
            this.camera.setSurfaceHolder(textureHolder);
        }
    }

    public final int stopCapture() {
        Handler h = getActiveHandler();
        if (h == null) {
            return -108;
        }
        if (isOffLooper(h)) {
            h.post(this::stopCapture);
            return 0;
        }
        synchronized (this.stateLock) {
            // Cleared first, so a start recorded earlier is dropped whatever the current state is.
            this.startPending = false;
            // In state 2 nothing is capturing, so it logs and returns 0; state 3 drops to 2 before
            // calling the device and returns the device's result; any other state returns -105.
            if (this.state != 2) {
                if (this.state != 3) {
                    return -105;
                }
                updateState(2);
                return this.camera != null ? this.camera.stopCapture() : 0;
            } else {
                LELogcat.Log(3, "LECameraLite",
                        "stop, no need to stop capture, state: " + this.state);
                return 0;
            }
        }
    }

    public final int closeCamera() {
        Handler h = getActiveHandler();
        if (h == null) {
            return -108;
        }
        if (isOffLooper(h)) {
            // Run the close on the camera thread and wait up to 5 s for it.
            long startMs = System.currentTimeMillis();
            // Resets the condition so an earlier open does not let block return at once.
            this.closeCondition.close();
            h.post(new CameraOpenTask(this));
            this.closeCondition.block(5000L);
            LELogcat.Log(2, "LECameraLite",
                    "close cost: " + (System.currentTimeMillis() - startMs) + "ms");
            return 0;
        }
        // Keeps the device object after closing so openCamera can reuse it; with no device nothing
        // changes and 0 is returned.
        synchronized (this.stateLock) {
            if (this.camera == null) {
                return 0;
            }
            updateState(4);
            this.camera.closeDevice();
            updateState(0);
        }
        return 0;
    }

    public final AbstractCamera createCameraDevice() {
        AbstractCamera cam;
        // Below API 24 the legacy backend is used whatever cameraType says; at API 24 and above
        // cameraConfig must already be set, because its cameraType is read here.
        if (Build.VERSION.SDK_INT < 24) {
            cam = new LegacyCamera(this.handler, this.context);
        } else {
            switch (this.cameraConfig.cameraType) {
                case TYPE2:
                    LELogcat.Log(2, "LECameraLite", "Create Camera2");
                    cam = new Camera2Proxy(this.handler, this.context);
                    break;
                case TYPE2_TRANSSION:
                    if (TranssionCameraUtils.isSupported()) {
                        LELogcat.Log(2, "LECameraLite", "Create TranssionCamera");
                        cam = new TranssionCameraDevice(this.handler, this.context);
                    } else {
                        LELogcat.Log(4, "LECameraLite",
                                "Transsion CamKit not supported, fallback to Camera2");
                        // Rewriting cameraType makes later creations from this config go straight
                        // to Camera2 without checking vendor support again.
                        this.cameraConfig.cameraType = CameraType.TYPE2;
                        cam = new Camera2Proxy(this.handler, this.context);
                    }
                    break;
                default:
                    LELogcat.Log(2, "LECameraLite", "Create Camera1");
                    cam = new LegacyCamera(this.handler, this.context);
                    break;
            }
        }
        // Every new device gets the controller's relays and the current holder, which is null if
        // none has been set yet.
        cam.listener = this.cameraListener;
        cam.setSurfaceHolder(this.textureHolder);
        cam.frameCallback = this.frameCallback;
        return cam;
    }

    @Override
    public final VESize getPreviewSize() {
        // Read directly, without posting to the camera thread; returns null before the first open.
        AbstractCamera cam = this.camera;
        if (cam == null) {
            return null;
        }
        return cam.previewSize;
    }

    @Override
    public final void bindTexture(TextureHolder textureHolder) {
        // Delegates to setSurfaceHolder, so the binding is also reposted onto the camera thread
        // when needed.
        setSurfaceHolder(textureHolder);
    }

    /** The open device's preview rotation; 0 while no device exists. */
    @Override
    public final int getOrientation() {
        AbstractCamera cam = this.camera;
        return cam == null ? 0 : cam.orientation;
    }

    @Override
    public final boolean isFrontFacing() {
        AbstractCamera cam = this.camera;
        return cam != null && cam.isFrontFacing();
    }

    public final void pausePreview() {
        final Handler h = getActiveHandler();
        if (h == null) {
            return;
        }
        if (isOffLooper(h)) {
            h.post(this::pausePreview);
            return;
        }
        AbstractCamera cam = this.camera;
        if (cam != null) {
            cam.pausePreview();
        }
    }
}
