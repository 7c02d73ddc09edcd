package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the motion sensors from its first use on and keeps the latest x/y/z reading of each;
 * a sensor the phone lacks stays at zeros.
 */
public final class SensorCollector implements SensorEventListener {
    public static volatile SensorCollector instance;

    public final float[] accelerometer = new float[3];
    public final float[] magnetometer = new float[3];
    public final float[] linearAcceleration = new float[3];
    public final float[] gravity = new float[3];
    public final float[] gyroscope = new float[3];
    public final float[] orientation = new float[3];

    private SensorCollector(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            return;
        }
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_LINEAR_ACCELERATION,
                Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ORIENTATION};
        for (int type : types) {
            Sensor sensor = manager.getDefaultSensor(type);
            if (sensor != null) {
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public static SensorCollector getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorCollector.class) {
                if (instance == null) {
                    instance = new SensorCollector(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    private float[] target(int type) {
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER:
                return accelerometer;
            case Sensor.TYPE_MAGNETIC_FIELD:
                return magnetometer;
            case Sensor.TYPE_LINEAR_ACCELERATION:
                return linearAcceleration;
            case Sensor.TYPE_GRAVITY:
                return gravity;
            case Sensor.TYPE_GYROSCOPE:
                return gyroscope;
            case Sensor.TYPE_ORIENTATION:
                return orientation;
            default:
                return null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = target(event.sensor.getType());
        if (values != null) {
            System.arraycopy(event.values, 0, values, 0, Math.min(values.length, event.values.length));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
