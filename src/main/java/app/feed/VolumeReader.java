/*
 * Reads the music stream volume through an AudioManager fetched lazily from the application,
 * returning -1 when the read fails.
 */
package app.feed;

import android.media.AudioManager;

import java.util.Objects;

public final class VolumeReader {
    public static AudioManager audioManager;

    static {
        new VolumeReaderInitializer();
    }

    public static int getMusicVolume() {
        // The manager is fetched once and cached in the static field; later calls reuse it.
        if (audioManager == null) {
            // "audio" is Context.AUDIO_SERVICE. AppContextHolder.application must be set before
            // the first call, or this line throws.
            Object systemService = AppContextHolder.application.getSystemService("audio");
            // A missing service throws NullPointerException here instead of returning -1.
            Objects.requireNonNull(systemService, "");
            audioManager = (AudioManager) systemService;
        }
        int volume = -1;
        try {
            AudioManager manager = audioManager;
            if (manager != null) {
                // 3 is AudioManager.STREAM_MUSIC; any exception from the read leaves the result at
                // -1.
                volume = manager.getStreamVolume(3);
            }
        } catch (Exception e) {
            // volume stays -1 when it cannot be read
        }
        return volume;
    }
}
