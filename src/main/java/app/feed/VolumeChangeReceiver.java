/*
 * Handles broadcasts: on any broadcast it may start a local push check, and it keeps
 * AudioVolumeHelper.currentVolume in step with music-stream volume changes.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class VolumeChangeReceiver extends BroadcastReceiver {
    /**
     * Held weakly, so the receiver does not keep the AudioManager alive; once it is collected,
     * volume updates are skipped.
     */
    public WeakReference<AudioManager> audioManagerRef;

    public VolumeChangeReceiver(AudioManager audioManager) {
        this.audioManagerRef = new WeakReference(audioManager);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This check runs for every broadcast, before and apart from the volume action test.
        if (FeatureGate.isMainProcess(AppEnvironmentHolder.application) && AudioSessionState.isActive() && !AudioSessionState.interrupted) {
            LocalPushCheckScheduler.startCheck();
        }
        try {
            if (TextUtils.equals("android.media.VOLUME_CHANGED_ACTION", intent.getAction())) {
                // Stream type 3 is AudioManager.STREAM_MUSIC, the stream AudioVolumeHelper reads.
                if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3 && this.audioManagerRef.get() != null) {
                    int volume = this.audioManagerRef.get().getStreamVolume(3);
                    if (volume >= 0) {
                        AudioVolumeHelper.currentVolume = volume;
                    }
                }
            }
        } catch (Exception e) {
            // Resetting to -1 makes getVolumeRatio query the volume again on its next call.
            AudioVolumeHelper.currentVolume = -1;
        }
    }
}
