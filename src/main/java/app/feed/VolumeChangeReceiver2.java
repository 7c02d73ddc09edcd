/*
 * Broadcast receiver that turns volume and mute broadcasts into onMuted or onUnmuted calls on the
 * monitor's listener, firing only when the volume crosses zero. It keeps the last music volume,
 * seeded from the monitor at construction, and compares each new reading with it. Separately,
 * every broadcast may start a local push check when a feature gate and the audio session state
 * allow it.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class VolumeChangeReceiver2 extends BroadcastReceiver {
    public VolumeMonitor monitor;
    public int lastVolume;
    /**
     * The monitor must be non-null here because it is read at once, though onReceive checks for
     * null later.
     */
    public VolumeChangeReceiver2(VolumeMonitor monitor) {
        this.monitor = monitor;
        this.lastVolume = monitor.getCurrentVolume();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs for any received action, before the action is checked.
        if (FeatureGate.isEnabled(AppEnvironmentHolder.application)
                && AudioSessionState.isActive() && !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck();
        }

        // Volume changes only count for STREAM_MUSIC
        boolean isVolumeChanged = "android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())
                && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC;
        boolean isMuteChanged = "android.media.STREAM_MUTE_CHANGED_ACTION".equals(intent.getAction());

        if (isVolumeChanged || isMuteChanged) {
            if (this.monitor != null) {
                VolumeChangeListener boundListener = this.monitor.listener;
                int prevVol = this.lastVolume;
                int currVol = this.monitor.getCurrentVolume();
                // Stored before notifying so each change is judged against the latest reading.
                this.lastVolume = currVol;
                if (boundListener != null) {
                    // Only edges fire: 5 to 0 calls onMuted, 0 to 3 calls onUnmuted, 5 to 3 calls
                    // nothing, and a failed read of -1 fires neither.
                    if (currVol == 0) {
                        if (prevVol > 0) {
                            boundListener.onMuted();
                        }
                    } else if (currVol > 0) {
                        if (prevVol == 0) {
                            boundListener.onUnmuted();
                        }
                    }
                }
            }
        }
    }
}
