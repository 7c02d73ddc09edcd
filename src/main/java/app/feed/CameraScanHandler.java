/*
 * Runs the camera side of a barcode scan loop. It starts a DecodeThread, starts the camera preview
 * if a camera is open but not yet previewing, and asks for preview frames one request at a time.
 * The state field drives the loop: 2 lets a frame be requested, 1 marks a request as sent, and 3
 * stops further requests. Decoder messages either pass a result and optional thumbnail to the
 * DecodeListener or ask for another frame. Possible result points are mapped into screen space and
 * stored in a bounded list on the ViewfinderView.
 */
package app.feed;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public class CameraScanHandler extends Handler implements ResultPointCallback {
   public final ScanCameraManager cameraManager;
   public final DecodeThread decodeThread;
   public final DecodeListener decodeListener;
   /** Set by the scan handler: auto-zoom on small QR codes runs only while this is true. */
   public boolean decodeActive;
   /** Set by the scan handler: results then carry a preview thumbnail. */
   public boolean restartRequested;
   /**
    * Loop state: 2 lets requestNextFrame ask for a frame, 1 is set once a frame is requested, and
    * 3 (from stopDecoding) makes requestNextFrame do nothing.
    */
   public int state;
   public final ViewfinderView viewfinder;
   public boolean paused;

   public CameraScanHandler(
      Activity activity, ViewfinderView viewfinder, DecodeListener decodeListener, ScanCameraManager cameraManager
   ) {
      super();
      this.viewfinder = viewfinder;
      this.decodeListener = decodeListener;
      // This handler is passed twice because the class is both the Handler and the
      // ResultPointCallback given to the decode thread.
      this.decodeThread = new DecodeThread(activity, cameraManager, this, this);
      this.decodeThread.start();
      // Starting in state 2 lets the requestNextFrame call at the end of the constructor send the
      // first frame request.
      this.state = 2;
      this.cameraManager = cameraManager;
      CameraDescriptor descriptor = cameraManager.openCamera;
      // The preview is started only when it is not already running. previewing is set so it is not
      // started twice, and a new AutoFocusManager is bound to the opened camera.
      if (descriptor != null && !cameraManager.previewing) {
         descriptor.camera.startPreview();
         cameraManager.previewing = true;
         Context context = cameraManager.context;
         Camera camera = descriptor.camera;
         cameraManager.autoFocusManager = new AutoFocusManager(context, camera);
      }

      this.requestNextFrame();
   }

   /** State 3 stops the loop: requestNextFrame asks for no more frames. */
   public final void stopDecoding() {
      this.state = 3;
   }

   /**
    * Does nothing while state is 1 or 3. An exception thrown by the viewfinder redraw is printed,
    * not propagated, so the request already sent still stands.
    */
   public final void requestNextFrame() {
      if (this.state == 2) {
         this.state = 1;
         this.cameraManager.requestPreviewFrame(this.decodeThread.getHandler());
         View view = this.viewfinder;
         if (view != null) {
            try {
               view.invalidate();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public final void foundPossibleResultPoint(ResultPoint point) {
      if (this.viewfinder != null) {
         Point screenResolution = this.cameraManager.configManager.screenResolution;
         Point cameraResolution = this.cameraManager.configManager.cameraResolution;
         float x;
         float y;
         int offsetY;
         // Map the point from camera preview coordinates to screen coordinates
         if (screenResolution.x < screenResolution.y) {
            float scaleX = screenResolution.x * 1.0F / cameraResolution.y;
            float scaleY = screenResolution.y * 1.0F / cameraResolution.x;
            x = point.getX() * scaleX - Math.max(screenResolution.x, cameraResolution.y) / 2;
            y = point.getY() * scaleY;
            offsetY = Math.min(screenResolution.y, cameraResolution.x) / 2;
         } else {
            float scaleX = screenResolution.x * 1.0F / cameraResolution.x;
            float scaleY = screenResolution.y * 1.0F / cameraResolution.y;
            x = point.getX() * scaleX - Math.min(screenResolution.y, cameraResolution.y) / 2;
            y = point.getY() * scaleY;
            offsetY = Math.max(screenResolution.x, cameraResolution.x) / 2;
         }

         // The y coordinate is shifted up by offsetY; in the example above, a point at py 1000
         // ends up at y 40.
         ResultPoint scaledPoint = new ResultPoint(x, y - offsetY);
         ViewfinderView finderView = this.viewfinder;
         if (finderView.resultPointEnabled) {
            List<ResultPoint> points = finderView.possibleResultPoints;
            // Adding and trimming happen under the list's own lock, so code that locks the same
            // list sees both as one step.
            synchronized (points) {
               points.add(scaledPoint);
               int size = points.size();
               // Keeps the list bounded: once it holds more than 20 points it is cut to the newest
               // 10. For example, 21 entries clear subList(0, 11).
               if (size > 20) {
                  points.subList(0, size - 10).clear();
               }
            }
         }

      }
   }

   @Override
   public void handleMessage(Message message) {
      if (message.what == R.id.cl_) {
         this.requestNextFrame();
      } else {
         if (message.what == R.id.bv3) {
            // A delivered result returns the loop to state 2, so a later requestNextFrame can
            // resume scanning.
            this.state = 2;
            Bundle data = message.getData();
            float scaleFactor = 1.0F;
            Bitmap bitmap = null;
            if (data != null) {
               // The thumbnail is optional; when present it is decoded and copied into a mutable
               // ARGB_8888 bitmap. With no bundle the scale factor stays 1.0, but a bundle without
               // the key makes getFloat return 0.
               byte[] bytes = data.getByteArray("barcode_bitmap");
               if (bytes != null) {
                  bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null)
                        .copy(Bitmap.Config.ARGB_8888, true);
               }

               scaleFactor = data.getFloat("barcode_scaled_factor");
            }

            this.decodeListener.onHandleDecode((Result) message.obj, bitmap, scaleFactor);
         } else {
            // Requests a frame straight away and sets state 1 without checking the current state,
            // unlike requestNextFrame.
            if (message.what == R.id.bv2) {
               this.state = 1;
               this.cameraManager.requestPreviewFrame(this.decodeThread.getHandler());
            }

         }
      }
   }
}
