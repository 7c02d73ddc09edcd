/*
 * Background task that lowers the media volume to a configured level when auto volume is switched
 * on and the current volume is above that level. A headset check runs at most once per 5000 ms,
 * and its result is kept in AutoVolumeSettings.autoVolumeEnabledCache. When that cached value is
 * false, the music stream is set to the configured level and an "adjustment_effect" event is
 * logged. The single INSTANCE holds no state; the shared time and cache live in
 * AutoVolumeSettings.
 */
package com.ss.android.ugc.aweme.main.homepage.autoVolume;

import app.feed.AppContextHolder;
import app.feed.AppLogTracker;
import app.feed.AudioVolumeHelper;
import app.feed.AutoVolumeSettings;
import app.feed.LegoTask;
import app.feed.LiteAutoVolumeConfig;
import app.feed.ProcessType;
import app.feed.TaskType;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.os.Build;

public final class AutoVolumeTask implements LegoTask {
    public static final AutoVolumeTask INSTANCE = new AutoVolumeTask();

    @Override
    public final void run(Context context) {
        if (AutoVolumeSettings.isAutoVolumeSwitchOn() && LiteAutoVolumeConfig.getLiteAutoVolume() != 0) {
            if (AudioVolumeHelper.getCurrentVolume(AppContextHolder.application) > AutoVolumeSettings.getVolumeLevel()) {
                // Math.abs makes a backward clock jump of more than 5000 ms count as elapsed too.
                // Between refreshes, the previous cached result is reused.
                if (Math.abs(System.currentTimeMillis() - AutoVolumeSettings.lastUpdateTime) > 5000) {
                    AutoVolumeSettings.lastUpdateTime = System.currentTimeMillis();
                    boolean headsetConnected = false;
                    // The device query runs only when ensureAudioManager returns false. Otherwise
                    // headsetConnected stays false and that is what gets cached.
                    if (!AudioVolumeHelper.ensureAudioManager(AppContextHolder.application)) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // getDevices(2) asks for output devices
                            // (AudioManager.GET_DEVICES_OUTPUTS). The first headset-type output
                            // found ends the scan.
                            AudioDeviceInfo[] devices = AudioVolumeHelper.audioManager.getDevices(2);
                            if (devices != null) {
                                for (AudioDeviceInfo device : devices) {
                                    int type = device.getType();
                                    // Wired headset, wired headphones, Bluetooth SCO or Bluetooth A2DP output
                                    if (type == 3 || type == 4 || type == 7 || type == 8) {
                                        headsetConnected = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Before API 23 there is no device list, so the legacy wired, SCO and
                            // A2DP state queries are combined with OR.
                            headsetConnected = AudioVolumeHelper.audioManager.isWiredHeadsetOn() || AudioVolumeHelper.audioManager.isBluetoothScoOn() || AudioVolumeHelper.audioManager.isBluetoothA2dpOn();
                        }
                    }
                    AutoVolumeSettings.autoVolumeEnabledCache = headsetConnected;
                }
                if (!AutoVolumeSettings.autoVolumeEnabledCache) {
                    // getVolumeLevel is narrowed to int for setStreamVolume.
                    int targetVolume = (int) AutoVolumeSettings.getVolumeLevel();
                    if (!AudioVolumeHelper.ensureAudioManager(AppContextHolder.application)) {
                        try {
                            // Stream 3 is AudioManager.STREAM_MUSIC, and flag 0 asks for no volume
                            // UI. Any exception is swallowed, so the task does not fail at this
                            // call.
                            AudioVolumeHelper.audioManager.setStreamVolume(3, targetVolume, 0);
                        } catch (Exception ignored) {
                        }
                    }
                    // The event is logged whenever this branch is reached, even if the volume call
                    // was skipped or threw.
                    AppLogTracker.onEventV3("adjustment_effect");
                }
            }
        }
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public String getTaskKey() {
        // The key equals the simple class name, so it matches getTaskName.
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }
}
