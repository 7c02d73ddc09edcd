package app.feed;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;

/**
 * The QR scanner the scan screens build: a BaseScanHandler over their surface, viewfinder and
 * flash button. setup() must run before resume() and pause().
 */
public class CaptureController extends BaseScanHandler {

    public CaptureController(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View flashButton) {
        super(activity, surfaceView, viewfinderView, flashButton);
    }

    public final void setup() {
        initComponents();
    }

    /**
     * Whether the scanner may run. The scan screens switch it on before setup(); start() does
     * nothing while it is off.
     */
    public boolean enabled;

    /**
     * The scan screens call it after setup() and after setting scanListener. Does nothing: the
     * resume() of their onResume does the work (camera, inactivity timer, light sensor).
     */
    public final void start() {
    }
}
