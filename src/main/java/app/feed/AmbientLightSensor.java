package app.feed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Turns the scanner's torch on in low light and off again in bright light, from the light
 * sensor's readings (in lux). The scan handler registers it with the sensor and sets the camera
 * and the thresholds.
 */
public final class AmbientLightSensor implements SensorEventListener {
    public final Context context;
    public ScanCameraManager cameraManager;
    public Sensor lightSensor;
    /** At or below this the torch goes on. */
    public float lowLightThreshold;
    /** At or above this the torch goes off. */
    public float highLightThreshold;

    public AmbientLightSensor(Context context) {
        this.context = context;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float lux = event.values[0];
        ScanCameraManager camera = cameraManager;
        if (camera == null) {
            return;
        }
        if (lux <= lowLightThreshold) {
            camera.setTorch(true);
        } else if (lux >= highLightThreshold) {
            camera.setTorch(false);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
