/*
 * PlayerInfoKey<Integer> built with the value 0 and the name "audio_codec_type"; INSTANCE holds
 * one shared instance.
 */
package app.feed;

public final class AudioCodecTypeKey extends PlayerInfoKey<Integer> {
    public static final AudioCodecTypeKey INSTANCE = new AudioCodecTypeKey();

    public AudioCodecTypeKey() {
        super(0, "audio_codec_type", (byte) 0);
    }
}
