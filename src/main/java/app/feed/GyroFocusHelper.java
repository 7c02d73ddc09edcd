package app.feed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Watches the gyroscope for the camera's focus: once registered, it adds up how far the phone
 * turns and, past MOVE_THRESHOLD radians, stops watching and tells the listener once. The
 * listener registers again to watch for the next move.
 */
public final class GyroFocusHelper implements SensorEventListener {
    /** How far the phone must turn, in radians, before focus is redone. */
    private static final double MOVE_THRESHOLD = 0.3;

    private final SensorManager sensorManager;
    private final Sensor gyroscope;
    private GyroChangeListener listener;
    private Handler handler;
    private boolean listening;
    private long lastTimestamp;
    private double turned;

    public GyroFocusHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gyroscope = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    /** True when the device has a gyroscope. */
    public final boolean isReady() {
        return gyroscope != null;
    }

    public final boolean isActive() {
        return isReady();
    }

    public final void start(GyroChangeListener listener, Handler handler) {
        register(listener, handler);
    }

    /** Watches again on the handler given last time. */
    public final void register(GyroChangeListener listener) {
        register(listener, handler);
    }

    public final synchronized void register(GyroChangeListener listener, Handler handler) {
        if (gyroscope == null) {
            return;
        }
        if (listening) {
            sensorManager.unregisterListener(this);
        }
        this.listener = listener;
        this.handler = handler;
        lastTimestamp = 0L;
        turned = 0.0;
        listening = sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_UI, handler);
    }

    /** Stops watching for this listener; another listener's registration is left alone. */
    public final synchronized void unregister(GyroChangeListener listener) {
        if (this.listener == listener) {
            release();
        }
    }

    public final synchronized void release() {
        if (listening) {
            sensorManager.unregisterListener(this);
            listening = false;
        }
        listener = null;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        GyroChangeListener moved = null;
        synchronized (this) {
            if (!listening) {
                return;
            }
            if (lastTimestamp != 0L) {
                double seconds = (event.timestamp - lastTimestamp) / 1e9;
                float x = event.values[0], y = event.values[1], z = event.values[2];
                turned += Math.sqrt(x * x + y * y + z * z) * seconds;
            }
            lastTimestamp = event.timestamp;
            if (turned > MOVE_THRESHOLD) {
                sensorManager.unregisterListener(this);
                listening = false;
                moved = listener;
            }
        }
        if (moved != null) {
            moved.onChange();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
