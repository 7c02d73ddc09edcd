/*
 * PlayerInfoKey<Integer> built with the value -1 and the name "audio_codec_profile"; INSTANCE
 * holds one shared instance.
 */
package app.feed;

public final class AudioCodecProfileKey extends PlayerInfoKey<Integer> {
    public static final AudioCodecProfileKey INSTANCE = new AudioCodecProfileKey();

    public AudioCodecProfileKey() {
        super(-1, "audio_codec_profile", (byte) 0);
    }
}
