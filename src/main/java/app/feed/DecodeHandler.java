/*
 * Decodes camera preview frames on the decode thread and reports back to the capture handler. A
 * frame message carries the luminance bytes and the frame size. The frame is rotated for portrait
 * screens, turned into a luminance source by the camera manager, then decoded with ZXing. A QR
 * result may first trigger an automatic zoom when the code looks small, and it is sent as
 * R.id.bv3, with a JPEG thumbnail when a restart was requested. A failure is sent as R.id.bv2, and
 * an R.id.cjk message stops the handler and quits its looper.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.zhiliaoapp.musically.tg.R;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public final class DecodeHandler extends Handler {
    public final MultiFormatReader multiReader;
    /**
     * Time of the last automatic zoom; it starts at 0, so the first small code can zoom at once.
     */
    public long lastZoomTime;
    /**
     * Cleared by the quit message, after which every message is ignored.
     */
    public boolean running = true;
    public final CameraScanHandler captureHandler;
    public final ScanCameraManager cameraManager;
    public final Context context;

    public DecodeHandler(Context context, ScanCameraManager cameraManager, CameraScanHandler captureHandler, Map<DecodeHintType, Object> hints) {
        this.multiReader = new MultiFormatReader();
        this.multiReader.setHints(hints);
        this.context = context;
        this.cameraManager = cameraManager;
        this.captureHandler = captureHandler;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message != null && this.running) {
            Result scanResult2;
            int width;
            if (message.what == R.id.bv1) {
                long startTime = System.currentTimeMillis();
                byte[] data = (byte[]) message.obj;
                width = message.arg1;
                int height = message.arg2;
                boolean isPortrait = false;
                WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // Orientation comes from the current display size, not from the camera.
                isPortrait = size.x < size.y;

                PlanarYUVLuminanceSource planarLuminanceSource;
                if (isPortrait) {
                    // Rotate the frame by 90 degrees for portrait orientation
                    byte[] rotatedData = new byte[data.length];

                    // Rotates the first width*height bytes 90 degrees clockwise into an image
                    // height pixels wide. With width 4 and height 3, source (x=0, y=0) lands at
                    // index 0*3+3-0-1 = 2, the right end of the first row. Bytes beyond
                    // width*height stay zero.
                    for (int rotatedDataIndex = 0; rotatedDataIndex < height; ++rotatedDataIndex) {
                        for (int x = 0; x < width; ++x) {
                            rotatedData[x * height + height - rotatedDataIndex - 1] = data[x + rotatedDataIndex * width];
                        }
                    }

                    // Width and height are swapped to match the rotated buffer; if
                    // buildLuminanceSource returns null, the frame is reported as a failure.
                    planarLuminanceSource = this.cameraManager.buildLuminanceSource(rotatedData,
                            height, width);
                } else {
                    planarLuminanceSource = this.cameraManager.buildLuminanceSource(data,
                            width, height);
                }

                scanResult2 = null;
                if (planarLuminanceSource != null) {
                    // HybridBinarizer is tried first. On any exception the same source is retried
                    // with GlobalHistogramBinarizer, and if that also fails the result stays null.
                    try {
                        scanResult2 = this.multiReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(planarLuminanceSource)));
                    } catch (Exception ex) {
                        try {
                            scanResult2 = this.multiReader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(planarLuminanceSource)));
                        } catch (Exception ex2) {

                        }
                    }
                }
                if (scanResult2 != null) {
                    long endTime = System.currentTimeMillis();
                    BarcodeFormat barcodeFormat = scanResult2.getBarcodeFormat();
                    // Automatic zoom applies only to QR results while decodeActive is set, and
                    // needs at least three result points.
                    if (this.captureHandler != null && this.captureHandler.decodeActive && barcodeFormat == BarcodeFormat.QR_CODE) {
                        ResultPoint[] resultPoints = scanResult2.getResultPoints();
                        if (resultPoints.length >= 3) {
                            float distance1 = ResultPoint.distance(resultPoints[0], resultPoints[1]);
                            float distance2 = ResultPoint.distance(resultPoints[1], resultPoints[2]);
                            float distance3 = ResultPoint.distance(resultPoints[0], resultPoints[2]);
                            // The longest side of the triangle formed by the first three result
                            // points estimates the code's size in preview pixels.
                            int maxDistance = (int) Math.max(Math.max(distance1, distance2), distance3);
                            // Zoom in at most once a second while the code is small; otherwise deliver the result at once
                            boolean delayResult = true;
                            // If the last zoom was less than a second ago, delayResult stays true
                            // and the result is posted after 300 ms without zooming again.
                            if (this.lastZoomTime <= System.currentTimeMillis() - 1000L) {
                                delayResult = false;
                                // The threshold uses the unrotated frame width: for width 1280 it
                                // is 256, so a code whose longest side is 200 triggers a zoom.
                                if (maxDistance < width / 5) {
                                    Camera camera = this.cameraManager.openCamera.camera;
                                    if (camera != null) {
                                        Camera.Parameters params = camera.getParameters();
                                        if (params.isZoomSupported()) {
                                            int maxZoom = params.getMaxZoom();
                                            int currentZoom = params.getZoom();
                                            // Steps by a fifth of the range and caps at the
                                            // maximum: with maxZoom 30 and zoom 27, 27+6 = 33
                                            // becomes 30.
                                            currentZoom += maxZoom / 5;
                                            currentZoom = Math.min(currentZoom, maxZoom);
                                            params.setZoom(currentZoom);
                                            camera.setParameters(params);
                                            this.lastZoomTime = System.currentTimeMillis();
                                            delayResult = true;
                                        }
                                    }
                                }
                            }
                            // The 300 ms delay applies both after a zoom and within a second of
                            // the last one; in every other case execution falls through to the
                            // immediate send below.
                            if (delayResult) {
                                message = Message.obtain();
                                message.what = R.id.bv3;
                                message.obj = scanResult2;
                                // The thumbnail is attached only when restartRequested is set on
                                // captureHandler.
                                if (this.captureHandler.restartRequested) {
                                    Bundle bundle = new Bundle();
                                    addPreviewBitmap(planarLuminanceSource, bundle);
                                    message.setData(bundle);
                                }

                                this.captureHandler.sendMessageDelayed(message, 300L);
                                return;
                            }
                        }
                    }
                    // Immediate delivery covers non-QR results, results with fewer than three
                    // points, results while decodeActive is off, and results where no zoom was
                    // applied.
                    if (this.captureHandler != null) {
                        Message sendMsg = Message.obtain(this.captureHandler, R.id.bv3, scanResult2);
                        if (this.captureHandler.restartRequested) {
                            Bundle bundle = new Bundle();
                            addPreviewBitmap(planarLuminanceSource, bundle);
                            sendMsg.setData(bundle);
                        }
                        sendMsg.sendToTarget();
                    }
                } else {
                    if (this.captureHandler != null) {
                        Message sendMsg = Message.obtain(this.captureHandler, R.id.bv2);
                        sendMsg.sendToTarget();
                    }
                }

                return;
            }

            // Ends Looper.loop() in DecodeThread.run, which lets the decode thread finish.
            if (message.what == R.id.cjk) {
                this.running = false;
                Looper.myLooper().quit();
            }
        }

    }

    /**
     * Renders the source's thumbnail into an ARGB_8888 bitmap and stores it as a quality-50 JPEG
     * under barcode_bitmap. It also stores thumbnail width divided by source width under
     * barcode_scaled_factor, so a 600-wide source with a 300-wide thumbnail gives 0.5.
     */
    public static void addPreviewBitmap(PlanarYUVLuminanceSource planarLuminanceSource, Bundle bundle) {
        int[] pixels = planarLuminanceSource.renderThumbnail();
        int width = planarLuminanceSource.getThumbnailWidth();
        int height = planarLuminanceSource.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
        bundle.putByteArray("barcode_bitmap", outputStream.toByteArray());
        bundle.putFloat("barcode_scaled_factor", (float) width / (float) planarLuminanceSource.getWidth());
    }
}
