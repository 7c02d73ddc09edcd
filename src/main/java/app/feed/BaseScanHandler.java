/*
 * Connects a SurfaceView to the camera for QR scanning and returns the decoded text to the calling
 * activity. initComponents builds the camera manager, inactivity timer and light sensor, and it
 * must run before resume. resume opens the camera at once when the surface exists, or registers as
 * the holder callback so that surfaceCreated opens it later. Opening the camera creates a
 * CameraScanHandler, whose decode thread reports results back through handleDecode. pause stops
 * the preview, stops the decode thread, unregisters the sensor and releases the camera, and it
 * clears captureHandler so the next resume builds a new one.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.Result;
import com.ss.android.ugc.aweme.profile.qrcode.scan.TorchToggleListener;
import com.ss.android.ugc.aweme.profile.qrcode.scan.SensorStateListener;
import com.ss.android.ugc.aweme.profile.qrcode.scan.TorchStateListener;
import com.zhiliaoapp.musically.tg.R;

import java.io.IOException;

public class BaseScanHandler implements SurfaceHolder.Callback {

	public Activity activity;
	public SurfaceView surfaceView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; resume uses it to choose between opening
	 * the camera now and waiting for the callback.
	 */
	public boolean hasSurface;
	public ScanInactivityTimer inactivityTimer;
	public ScanCameraManager cameraManager;
	public CameraScanHandler captureHandler;
	public SurfaceHolder surfaceHolder;
	public DecodeListener decodeListener;
	public QrScanHost scanListener;
	/**
	 * This field and decodeActive are copied into captureHandler only when it is created;
	 * enableRestart also pushes restartRequested to a handler that already exists.
	 */
	public boolean restartRequested;
	public boolean decodeActive = true;
	public boolean stopOnDecode = true;
	/**
	 * Copied into cameraManager by initComponents, so a change after that call does not reach the
	 * current manager.
	 */
	public float focusScale = 0.9f;
	public boolean zoomEnabled = true;
	public boolean paused;
	public ViewfinderView viewfinderView;
	public View flashButton;
	public boolean hasFlash;

	public AmbientLightSensor ambientLightSensor;
	/**
	 * Copied into ambientLightSensor by initComponents, so the thresholds must be set before that
	 * call.
	 */
	public float sensorThresholdLow = 45f;
	public float sensorThresholdHigh = 100f;

	public BaseScanHandler(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View flashButton) {
		this.activity = activity;
		this.surfaceView = surfaceView;
		this.viewfinderView = viewfinderView;
		this.flashButton = flashButton;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a repeated surfaceCreated from opening the camera twice.
		if (!this.hasSurface) {
			this.hasSurface = true;
			this.initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only clears the flag; the camera is released in pause.
		this.hasSurface = false;
	}

	/**
	 * Needs a non-null holder and returns early if the camera is already open. If open throws an
	 * IOException or RuntimeException, captureHandler is not created and no decoding starts.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("");
		} else if (this.cameraManager.isCameraOpen()) {
			return;
		} else {
			try {
				this.cameraManager.open(surfaceHolder);
				if (this.captureHandler == null) {
					this.captureHandler = new CameraScanHandler(this.activity, this.viewfinderView, this.decodeListener, this.cameraManager);
					this.captureHandler.restartRequested = this.restartRequested;
					this.captureHandler.decodeActive = this.decodeActive;
				}

			} catch (IOException ioe) {
			} catch (RuntimeException e) {
			}

		}
	}

	/**
	 * Torch listeners and the click handler are attached only when a flash button was given and
	 * the device reports a camera flash.
	 */
	public final void initComponents() {
		this.surfaceHolder = this.surfaceView.getHolder();
		this.hasSurface = false;
		this.inactivityTimer = new ScanInactivityTimer(this.activity);
		this.ambientLightSensor = new AmbientLightSensor(this.activity);
		this.hasFlash = this.activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
		this.cameraManager = new ScanCameraManager(this.activity);
		this.cameraManager.focusScale = this.focusScale;
		if ((this.flashButton != null) && this.hasFlash) {
			this.flashButton.setOnClickListener(new TorchToggleListener(this));
			this.cameraManager.sensorStateListener = new SensorStateListener(this);
			this.cameraManager.torchListener = new TorchStateListener(this);
		}
		// Routes decoded results from captureHandler back into handleDecode.
		this.decodeListener = this::handleDecode;
		this.ambientLightSensor.lowLightThreshold = this.sensorThresholdLow;
		this.ambientLightSensor.highLightThreshold = this.sensorThresholdHigh;
	}

	/**
	 * While paused, the result is dropped, and decoding also stops if stopOnDecode is set.
	 * Otherwise, with no scanListener, the text is returned as RESULT_OK (-1) under the extra
	 * SCAN_RESULT and the activity finishes.
	 */
	public void handleDecode(final Result scanResult2, Bitmap barcode, float scaleFactor) {
		final String resultString = scanResult2.getText();
		if (this.paused) {
			 if ((this.stopOnDecode) && (this.captureHandler != null)) {
				 this.captureHandler.stopDecoding();
			 }
			 return;
		}

		 if (this.scanListener == null) {
			 Intent resultIntent = new Intent();
			 resultIntent.putExtra("SCAN_RESULT", resultString);
			 this.activity.setResult(-1, resultIntent);
			 this.activity.finish();
		 }

	}

	/**
	 * Pinch zoom: returns true to consume any multi-touch event while zoom is enabled and the
	 * camera is open, and false otherwise.
	 */
	public final boolean handleTouch(MotionEvent motionEvent) {
		if (this.zoomEnabled) {
			if (!this.cameraManager.isCameraOpen()) {
				return false;
			}

			Camera camera = this.cameraManager.openCamera.camera;
			if (camera == null) {
				return false;
			}

			if (motionEvent.getPointerCount() > 1) {
				byte action = 0;
				// Masked action 5 is ACTION_POINTER_DOWN, which sets the spacing baseline; 2 is
				// ACTION_MOVE, which compares against it.
				switch (motionEvent.getAction() & 255) {
					case 2:
						action = 2;
						break;
					case 5:
						action = 1;
				}

				if (action == 2) {
					float fingerSpacingNew = calcFingerSpacing(motionEvent);
					// A 6 px dead band applies. With a baseline of 200, a spacing of 207 zooms in
					// one step, 203 does nothing and 193 zooms out. Either way the baseline then
					// moves to the new spacing.
					if (fingerSpacingNew > this.lastFingerSpacing + 6.0F) {
						adjustZoom(true, camera);
					} else if (fingerSpacingNew < this.lastFingerSpacing - 6.0F) {
						adjustZoom(false, camera);
					}

					this.lastFingerSpacing = fingerSpacingNew;
					return true;
				}

				if (action == 1) {
					this.lastFingerSpacing = calcFingerSpacing(motionEvent);
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * Finger distance from the previous pinch event; it is 0 until a second pointer first goes
	 * down.
	 */
	public float lastFingerSpacing;

	/**
	 * Euclidean distance between pointers 0 and 1, so (0,0) and (30,40) give 50; at least two
	 * pointers are required.
	 */
	public static float calcFingerSpacing(MotionEvent motionEvent) {
		float x = motionEvent.getX(0) - motionEvent.getX(1);
		float y = motionEvent.getY(0) - motionEvent.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Changes the zoom by a single step, clamped to 0..getMaxZoom(); at either limit the unchanged
	 * value is written back. Nothing happens if zoom is unsupported.
	 */
	public static void adjustZoom(boolean zoomIn, Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		if (parameters.isZoomSupported()) {
			int maxZoom = parameters.getMaxZoom();
			int currentZoom = parameters.getZoom();
			if (zoomIn && currentZoom < maxZoom) {
				++currentZoom;
			} else if (!zoomIn && currentZoom > 0) {
				--currentZoom;
			}

			parameters.setZoom(currentZoom);
			camera.setParameters(parameters);
		}
	}

	public final void resume() {
		this.inactivityTimer.start();
		if (this.hasSurface) {
			this.initCamera(this.surfaceHolder);
		} else {
			this.surfaceHolder.addCallback(this);
		}
		this.ambientLightSensor.cameraManager = this.cameraManager;

		// The light sensor is registered only in AUTO scan mode and only if the device has one. A
		// non-null lightSensor is what pause checks before unregistering.
		if (ScanPreferences.getScanMode(PreferenceManager.getDefaultSharedPreferences(this.ambientLightSensor.context)) == ScanPreferences.AUTO) {
			SensorManager sensorManager = (SensorManager) this.ambientLightSensor.context.getSystemService(Context.SENSOR_SERVICE);
			this.ambientLightSensor.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
			if (this.ambientLightSensor.lightSensor != null) {
				sensorManager.registerListener(this.ambientLightSensor, this.ambientLightSensor.lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
			}
		}

	}

	/**
	 * Order matters: autofocus stops first. Then the preview stops and its callback is detached so
	 * no new frames reach the decoder, and only then is the decode thread told to quit.
	 */
	public final void pause() {
		if (this.captureHandler != null) {
			// Stop the preview and shut down the decode thread
			CameraScanHandler handler = this.captureHandler;
			handler.state = 3;
			ScanCameraManager manager = handler.cameraManager;
			if (manager.autoFocusManager != null) {
				manager.autoFocusManager.stopAutoFocus();
				manager.autoFocusManager = null;
			}
			if (manager.openCamera != null && manager.previewing) {
				manager.openCamera.camera.stopPreview();
				manager.previewCallback.setHandler(null, 0);
				manager.previewing = false;
			}
			Message.obtain(handler.decodeThread.getHandler(), R.id.cjk).sendToTarget();
			try {
				// Waits at most 100 ms for the decode thread to exit; an interrupt just ends the
				// wait.
				handler.decodeThread.join(100L);
			} catch (InterruptedException e) {
			}
			// Drops pending R.id.bv3 and R.id.bv2 messages, including results the decoder posts
			// with a 300 ms delay, so none are handled after pause.
			handler.removeMessages(R.id.bv3);
			handler.removeMessages(R.id.bv2);
			this.captureHandler = null;
		}

		if (this.ambientLightSensor.lightSensor != null) {
			SensorManager sensorManager = (SensorManager) this.ambientLightSensor.context.getSystemService(Context.SENSOR_SERVICE);
			sensorManager.unregisterListener(this.ambientLightSensor);
			this.ambientLightSensor.cameraManager = null;
			this.ambientLightSensor.lightSensor = null;
		}

		this.inactivityTimer.close();
		// Release the camera
		ScanCameraManager manager = this.cameraManager;
		if (manager.openCamera != null) {
			manager.openCamera.camera.release();
			manager.openCamera = null;
			manager.framingRect = null;
			manager.framingRectInPreview = null;
		}
		// The torch state is reset and its listener notified even when no camera was open.
		manager.torchOn = false;
		if (manager.torchListener != null) {
			manager.torchListener.onTorchChanged(false);
		}
		if (!this.hasSurface) {
			this.surfaceHolder.removeCallback(this);
		}

		if ((this.flashButton != null) && (this.flashButton.getVisibility() == View.VISIBLE)) {
			this.flashButton.setSelected(false);
			this.flashButton.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Returns this so the call can be chained.
	 */
	public final BaseScanHandler enableRestart() {
		this.restartRequested = true;
		if (this.captureHandler != null) {
			this.captureHandler.restartRequested = this.restartRequested;
		}

		return this;
	}
}
