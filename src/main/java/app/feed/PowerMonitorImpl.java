package app.feed;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

/**
 * The power monitor: samples CPU use for the power reports and reads the device's thermal state
 * and battery temperature.
 */
public final class PowerMonitorImpl implements PowerMonitor {
    public final Application application;
    public final PowerMonitorConfig config;
    public final CpuSampler cpuSampler = new CpuSampler();
    /** The same sampler, under the name the state tracker uses. */
    public final CpuSampler sampler = cpuSampler;
    public volatile boolean sampling;

    public PowerMonitorImpl(Application application, PowerMonitorConfig config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public void startSampling() {
        if (!sampling) {
            sampling = true;
            cpuSampler.sample();
        }
    }

    /** PowerManager's thermal status (0 none), -1 before Android 10. */
    public int getThermalState() {
        if (Build.VERSION.SDK_INT < 29) {
            return -1;
        }
        PowerManager power = (PowerManager) application.getSystemService(Application.POWER_SERVICE);
        return power != null ? power.getCurrentThermalStatus() : -1;
    }

    /** In degrees Celsius, -1 when unknown. */
    public float getBatteryTemperature() {
        Intent battery = application.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int tenths = battery != null ? battery.getIntExtra("temperature", -1) : -1;
        return tenths < 0 ? -1f : tenths / 10f;
    }
}
