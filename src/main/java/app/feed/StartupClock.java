package app.feed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Process;

/**
 * Process timing facts: when the process started (uptime ms) and when Application setup ended,
 * plus a device type cached once known (UNKNOWN until then).
 */
public final class StartupClock {
    public static final long startUptime = Process.getStartUptimeMillis();
    public static long applicationEndTime;
    public static DeviceType cachedDeviceType = DeviceType.UNKNOWN;

    private StartupClock() {
    }

    /** Whether the ringer is set to silent. */
    public static boolean getSilentMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
    }
}
