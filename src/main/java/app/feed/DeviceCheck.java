package app.feed;

import android.content.Context;

/**
 * Whether this device supports the engine feature TTVideoPlayer sets under option 0x502 when the
 * device-check setting is on. Nothing in the tree names a device that qualifies, so no device is
 * reported as supported.
 */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
