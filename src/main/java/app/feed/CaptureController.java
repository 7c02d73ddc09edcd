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
}
