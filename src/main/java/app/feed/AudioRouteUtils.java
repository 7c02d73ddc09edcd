/*
 * Inspects the devices Android's AudioManager reports, reached through the engine's context, to
 * pick an output route code from AudioDeviceType and to find the built-in microphone.
 */
package app.feed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class AudioRouteUtils {
    public static int getPreferredAudioDevice() {
        // One flag per route code; code n sits at index n minus one, so the Bluetooth flag is at
        // index 2.
        boolean[] deviceType = new boolean[AudioDeviceType.valuesCopy().length];
        int bluetoothIndex = AudioDeviceType.BLUETOOTH - 1;
        int wiredIndex = AudioDeviceType.WIRED - 1;
        // Flag 2 asks for output devices; types 7 and 8 are the Bluetooth SCO and A2DP types, and
        // 3 and 4 are wired headset and headphones.
        for (final AudioDeviceInfo info : ((AudioManager) EngineHolder.INSTANCE.engine.context.getSystemService("audio")).getDevices(2)) {
            if (info.getType() == 7 || info.getType() == 8) {
                deviceType[bluetoothIndex] = true;
            }
            else {
                if (info.getType() != 4 && info.getType() != 3) {
                    continue;
                }
                deviceType[wiredIndex] = true;
            }
        }
        // Wired beats Bluetooth, so with both connected the result is 2; with neither it is 1.
        if (deviceType[wiredIndex]) {
            return 2;
        }
        if (deviceType[bluetoothIndex]) {
            return 3;
        }
        return 1;
    }

    public static AudioDeviceInfo findBuiltinMic() {
        // Flag 1 asks for input devices; type 15 is the built-in mic, and null is returned if no
        // input reports it.
        for (final AudioDeviceInfo audioDeviceInfo : ((AudioManager) EngineHolder.INSTANCE.engine.context.getSystemService("audio")).getDevices(1)) {
            if (audioDeviceInfo.getType() == 15) {
                return audioDeviceInfo;
            }
        }
        return null;
    }
}
