package app.feed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands one preview frame to the handler set last, as a message with the frame bytes in obj and
 * the preview width and height in arg1 and arg2. The handler is dropped after each frame.
 */
public final class ScanPreviewCallback implements Camera.PreviewCallback {
   public final CameraConfigManager configManager;
   public Handler previewHandler;
   public int previewMessage;

   public ScanPreviewCallback(CameraConfigManager configManager) {
      this.configManager = configManager;
   }

   public final void setHandler(Handler previewHandler, int previewMessage) {
      this.previewHandler = previewHandler;
      this.previewMessage = previewMessage;
   }

   @Override
   public final void onPreviewFrame(byte[] data, Camera camera) {
      Point cameraResolution = this.configManager.cameraResolution;
      Handler handler = this.previewHandler;
      if (cameraResolution != null && handler != null) {
         handler.obtainMessage(this.previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
         this.previewHandler = null;
      }
   }
}
