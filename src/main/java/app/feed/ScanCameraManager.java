package app.feed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.zhiliaoapp.musically.tg.R;

import java.io.IOException;
import java.util.List;

/**
 * The scanner's camera: opens the back camera onto a preview surface, hands single preview
 * frames to the decode handler, crops them to the framing square and switches the torch. The
 * scan handlers start and stop the preview and release the camera through the public fields.
 */
public final class ScanCameraManager {
   public final Context context;
   public final CameraConfigManager configManager;
   public final ScanPreviewCallback previewCallback;
   public CameraDescriptor openCamera;
   public AutoFocusManager autoFocusManager;
   public boolean previewing;
   /** Framing square in screen pixels; cleared when the camera is released. */
   public Rect framingRect;
   /** The framing square in preview-frame pixels (rotated frames in portrait). */
   public Rect framingRectInPreview;
   /** Side of the framing square as a share of the screen's short side. */
   public float focusScale;
   public boolean torchOn;
   public TorchCallback torchListener;
   public SensorCallback sensorStateListener;

   public ScanCameraManager(Context context) {
      this.context = context;
      this.configManager = new CameraConfigManager(context);
      this.previewCallback = new ScanPreviewCallback(this.configManager);
   }

   public final boolean isCameraOpen() {
      return this.openCamera != null;
   }

   /** Opens the first back-facing camera (else camera 0) and shows its preview on the holder. */
   public final synchronized void open(SurfaceHolder holder) throws IOException {
      int count = Camera.getNumberOfCameras();
      if (count == 0) {
         throw new IOException("No camera");
      }
      Camera.CameraInfo info = new Camera.CameraInfo();
      int cameraId = 0;
      for (int i = 0; i < count; i++) {
         Camera.getCameraInfo(i, info);
         if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraId = i;
            break;
         }
      }
      Camera.getCameraInfo(cameraId, info);
      Camera camera = Camera.open(cameraId);
      if (camera == null) {
         throw new IOException("Camera " + cameraId + " did not open");
      }
      CameraFacing facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? CameraFacing.FRONT : CameraFacing.BACK;
      this.openCamera = new CameraDescriptor(cameraId, camera, facing, info.orientation);
      camera.setPreviewDisplay(holder);
      this.configManager.initFromCameraParameters(camera);
      this.configManager.setDesiredCameraParameters(camera);
   }

   /** Asks for one preview frame, delivered to the handler as an R.id.bv1 message. */
   public final synchronized void requestPreviewFrame(Handler handler) {
      CameraDescriptor camera = this.openCamera;
      if (camera != null && this.previewing) {
         this.previewCallback.setHandler(handler, R.id.bv1);
         camera.camera.setOneShotPreviewCallback(this.previewCallback);
      }
   }

   /** Crops the frame to the framing square; null until the camera has been opened. */
   public final PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
      Rect rect = this.getFramingRectInPreview();
      if (rect == null) {
         return null;
      }
      return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
   }

   private synchronized Rect getFramingRectInPreview() {
      if (this.framingRectInPreview == null) {
         Point screen = this.configManager.screenResolution;
         Point preview = this.configManager.cameraResolution;
         if (screen == null || preview == null) {
            return null;
         }
         if (this.framingRect == null) {
            int side = (int) (Math.min(screen.x, screen.y) * this.focusScale);
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            this.framingRect = new Rect(left, top, left + side, top + side);
         }
         Rect rect = new Rect(this.framingRect);
         // In portrait the decoder rotates the frame, so the preview's height runs across the
         // screen's width.
         int previewWidth = screen.x < screen.y ? preview.y : preview.x;
         int previewHeight = screen.x < screen.y ? preview.x : preview.y;
         rect.left = rect.left * previewWidth / screen.x;
         rect.right = rect.right * previewWidth / screen.x;
         rect.top = rect.top * previewHeight / screen.y;
         rect.bottom = rect.bottom * previewHeight / screen.y;
         this.framingRectInPreview = rect;
      }
      return this.framingRectInPreview;
   }

   /** Switches the flash to torch mode or off, and reports a change to the torch listener. */
   public final synchronized void setTorch(boolean on) {
      CameraDescriptor camera = this.openCamera;
      if (camera == null || on == this.torchOn) {
         return;
      }
      Camera.Parameters params = camera.camera.getParameters();
      String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
      List<String> modes = params.getSupportedFlashModes();
      if (modes != null && modes.contains(mode)) {
         params.setFlashMode(mode);
         camera.camera.setParameters(params);
         this.torchOn = on;
         if (this.torchListener != null) {
            this.torchListener.onTorchChanged(on);
         }
      }
   }
}
