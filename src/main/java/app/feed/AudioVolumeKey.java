/*
 * PlayerInfoKey<Float> built with the value 1.0f and the name "audio_volume", created through its
 * public constructor.
 */
package app.feed;

public final class AudioVolumeKey extends PlayerInfoKey<Float> {
    static {
        new AudioVolumeKey();
    }

    public AudioVolumeKey() {
        super(Float.valueOf(1.0f), "audio_volume", (byte) 0);
    }
}
