/*
 * PlayerInfoKey<String> built with the value "other" and the name "audio_codec_name"; INSTANCE
 * holds one shared instance.
 */
package app.feed;

public final class AudioCodecNameKey extends PlayerInfoKey<String> {
    public static final AudioCodecNameKey INSTANCE = new AudioCodecNameKey();

    public AudioCodecNameKey() {
        super("other", "audio_codec_name", (byte) 0);
    }
}
