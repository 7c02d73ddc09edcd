/*
 * Wraps the system AudioManager to read the music stream volume and holds the listener and
 * receiver that VolumeChangeReceiver2 works with. getCurrentVolume returns -1 when no AudioManager
 * is available or the read throws, which the receiver treats as neither muted nor audible.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

public class VolumeMonitor {

    public Context context;
    public AudioManager audioManager;
    public int lastVolume = -1;
    public VolumeChangeListener listener;

    public VolumeChangeReceiver2 receiver;

    public VolumeMonitor(Context context) {
        this.context = context;
        // getSystemService may return null, which getCurrentVolume checks before reading.
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    // Falls back to the crash optimizer when registration fails and the fix is switched on
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                // Without the optimizer switch the original exception propagates unchanged.
                throw e;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
        }
    }

    public final int getCurrentVolume() {
        int volume = -1;
        if (this.audioManager != null) {
            try {
                volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            } catch (Exception e) {
            }
        }
        return volume;
    }
}
