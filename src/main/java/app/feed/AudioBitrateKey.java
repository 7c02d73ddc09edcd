/*
 * PlayerInfoKey<Long> built with the value 0L and the name "audio_bitrate"; INSTANCE holds one
 * shared instance.
 */
package app.feed;

public final class AudioBitrateKey extends PlayerInfoKey<Long> {
    public static final AudioBitrateKey INSTANCE = new AudioBitrateKey();

    public AudioBitrateKey() {
        super(0L, "audio_bitrate", (byte) 0);
    }
}
