/*
 * Answers a provider request with a float array of sensor readings from the shared
 * SensorCollector, plus an orientation computed here from its accelerometer and magnetometer
 * values. In order, the array holds the collector's linear acceleration, gravity, gyroscope and
 * orientation arrays, then the three computed angles in degrees. Its length is the sum of those
 * four lengths plus three. The Arrays.toString and String.format results are discarded and do not
 * change the answer.
 */
package app.device;

import app.feed.AppContextHolder;

import android.content.Context;
import android.hardware.SensorManager;

import java.util.Arrays;
import java.util.Locale;

public final class SensorDataProvider extends Providers.Provider {

    @Override
    public final Object execute(int opId, long uid, String action, Object extra){
        Context context = AppContextHolder.instance.context;
        SensorCollector sensorCollector = SensorCollector.getInstance(context);
        // 获取 rotation 矩阵
        float[] rotationMatrix = new float[9];
        // The boolean result is ignored, so the angles come from whatever the matrix holds after
        // this call.
        SensorManager.getRotationMatrix(rotationMatrix , null, sensorCollector.accelerometer, sensorCollector.magnetometer);
        // 欧拉角 orientation
        float[] orientation = new float[3];
        float[] temp = new float[3];
        SensorManager.getOrientation(rotationMatrix, temp);
        // getOrientation gives azimuth, pitch and roll in radians, and each is converted to
        // degrees here.
        orientation[0] = (float) Math.toDegrees(temp[0]);
        orientation[1] = (float) Math.toDegrees(temp[1]);
        orientation[2] = (float) Math.toDegrees(temp[2]);


        float[] sens = new float[(sensorCollector.linearAcceleration.length + sensorCollector.gravity.length + sensorCollector.gyroscope.length + sensorCollector.orientation.length + 3)];
        int count = 0;
        System.arraycopy(sensorCollector.linearAcceleration, 0, sens, count, sensorCollector.linearAcceleration.length);
        count += sensorCollector.linearAcceleration.length;
        System.arraycopy(sensorCollector.gravity, 0, sens, count, sensorCollector.gravity.length);
        count += sensorCollector.gravity.length;

        System.arraycopy(sensorCollector.gyroscope, 0, sens, count, sensorCollector.gyroscope.length);
        count += sensorCollector.gyroscope.length;
        System.arraycopy(sensorCollector.orientation, 0, sens, count, sensorCollector.orientation.length);
        count += sensorCollector.orientation.length;
        // The computed angles fill the last three slots, starting at the sum of the four copied
        // lengths.
        System.arraycopy(orientation, 0, sens, count, 3);

        Arrays.toString(sens);

        String.format(Locale.getDefault(), "sensors_all: diff %.6f %.6f %.6f"
                ,(sensorCollector.orientation[0] - orientation[0])
                ,(sensorCollector.orientation[1] - orientation[1])
                ,(sensorCollector.orientation[2] - orientation[2]));

        return sens;
    }


}
