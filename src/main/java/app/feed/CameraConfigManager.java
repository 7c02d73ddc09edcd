package app.feed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.WindowManager;

import java.util.List;

/**
 * Screen size and the preview size picked for it, for the scanner's camera. Preview sizes are
 * landscape, so the screen is compared with its long side as the width.
 */
public final class CameraConfigManager {
   public final Context context;
   public Point screenResolution;
   public Point cameraResolution;

   public CameraConfigManager(Context context) {
      this.context = context;
   }

   /** Reads the display size and picks the supported preview size nearest to it. */
   public final void initFromCameraParameters(Camera camera) {
      WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
      Point size = new Point();
      wm.getDefaultDisplay().getSize(size);
      this.screenResolution = size;
      int longSide = Math.max(size.x, size.y);
      int shortSide = Math.min(size.x, size.y);
      Camera.Parameters params = camera.getParameters();
      Camera.Size best = params.getPreviewSize();
      List<Camera.Size> sizes = params.getSupportedPreviewSizes();
      if (sizes != null) {
         int bestDiff = Integer.MAX_VALUE;
         for (Camera.Size candidate : sizes) {
            int diff = Math.abs(candidate.width - longSide) + Math.abs(candidate.height - shortSide);
            if (diff < bestDiff) {
               bestDiff = diff;
               best = candidate;
            }
         }
      }
      this.cameraResolution = new Point(best.width, best.height);
   }

   /**
    * Applies the chosen preview size and autofocus. In portrait the preview is shown turned by 90
    * degrees, which is why the decoder rotates portrait frames.
    */
   public final void setDesiredCameraParameters(Camera camera) {
      Camera.Parameters params = camera.getParameters();
      params.setPreviewSize(this.cameraResolution.x, this.cameraResolution.y);
      List<String> focusModes = params.getSupportedFocusModes();
      if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
         params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
      }
      camera.setParameters(params);
      if (this.screenResolution.x < this.screenResolution.y) {
         camera.setDisplayOrientation(90);
      }
   }
}
