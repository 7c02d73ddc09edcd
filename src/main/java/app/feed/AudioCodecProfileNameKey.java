/*
 * PlayerInfoKey<String> built with the value "Unknown" and the name "audio_codec_profile_name";
 * INSTANCE holds one shared instance for callers.
 */
package app.feed;

public final class AudioCodecProfileNameKey extends PlayerInfoKey<String> {
    public static final AudioCodecProfileNameKey INSTANCE = new AudioCodecProfileNameKey();

    public AudioCodecProfileNameKey() {
        super("Unknown", "audio_codec_profile_name", (byte) 0);
    }
}
