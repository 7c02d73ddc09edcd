package app;

import app.feed.DeviceLevelHolder;

/** How capable the device is, as the app's device level rates it. */
public final class DevicePerformance {
    private DevicePerformance() {
    }

    /** True on a low-end device (device level 2). */
    public static boolean isPoorDevice() {
        return DeviceLevelHolder.getValue() == 2;
    }
}
