/*
 * Tracks music-stream volume and audio output state through an AudioManager fetched lazily into
 * static fields. getVolumeRatio combines a cached maximum with a current volume that is either
 * read again or taken from the cache, which VolumeChangeReceiver updates on volume broadcasts.
 * Each query first calls ensureAudioManager. Failures inside the audio calls are swallowed and
 * come back as -1, 0.0 or false.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.math.BigDecimal;

public final class AudioVolumeHelper {

    /**
     * -1 marks the volume as unknown and forces getVolumeRatio to read it again.
     */
    public static int currentVolume = -1;
    /**
     * While false, getVolumeRatio reads the volume on every call instead of trusting
     * currentVolume.
     */
    public static boolean volumeCached;
    public static AudioManager audioManager;
    public static int maxVolume = -1;
    public static VolumeChangeReceiver volumeReceiver;
    /** Whether volumeReceiver is registered with the home activity. */
    public static boolean registered;

    public static double getVolumeRatio() {
        boolean unavailable = ensureAudioManager(AppEnvironmentHolder.application);
        double ratio = 0.0;
        if (unavailable) {
            return 0.0;
        }
        try {
            if (maxVolume < 0) {
                maxVolume = getMaxVolume(AppEnvironmentHolder.application);
            }
            if (currentVolume < 0 || !volumeCached) {
                currentVolume = getCurrentVolume(AppEnvironmentHolder.application);

            }
            ratio = (currentVolume * 1.0d) / ((double) maxVolume);
            // Legacy rounding mode 4 is half-up, so 7 of 15 gives 0.4666… and rounds to 0.47.
            ratio = new BigDecimal(ratio).setScale(2, 4).doubleValue();
        } catch (Exception e) {
        }
        return ratio;
    }

    /**
     * Returns true when no AudioManager could be obtained, so callers bail out on true; while it
     * is null, every call tries again.
     */
    public static boolean ensureAudioManager(Context context) {
        if (audioManager == null) {
            try {
                audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            } catch (Exception e) {

            }
        }

        return audioManager == null;
    }

    public static int getMaxVolume(Context context) {
        if (ensureAudioManager(context)) {
            return -1;
        }
        // The maximum is cached in the static field; after a failure it stays -1, so the next call
        // tries again.
        if (maxVolume < 0) {
            try {
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            } catch (Exception e) {
                return -1;
            }
        }
        return maxVolume;
    }

    public static int getCurrentVolume(Context context) {
        if (ensureAudioManager(context)) {
            return -1;
        }
        try {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isHeadsetConnected(Context context) {
        if (ensureAudioManager(context)) {
            return false;
        }
        // getDevices exists from API level 23. From there on, any output whose type is one of the
        // four listed codes counts; older releases use the three headset and Bluetooth flags
        // instead.
        if (Build.VERSION.SDK_INT >= 23) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            if (devices == null) {
                return false;
            }
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                if (type == 3 || type == 4 || type == 7 || type == 8) {
                    return true;
                }
            }
            return false;
        }
        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn();
    }

    /**
     * If registration throws and ReceiverRegisterCrashOptimizer.fixedOpen() is true, it is retried
     * through that class without the context; otherwise the exception propagates unchanged.
     */
    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            return context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, intentFilter);
            }
            throw e;
        }
    }
}
