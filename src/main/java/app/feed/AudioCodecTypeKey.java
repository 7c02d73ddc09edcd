package app.feed;

public final class AudioCodecTypeKey extends ResultHolder4<Integer> {
    /**
     * Shared final instance, created once when the class initialises.
     */
    public static final AudioCodecTypeKey INSTANCE = new AudioCodecTypeKey();

    public AudioCodecTypeKey() {
        super(0, "audio_codec_type", (byte) 0);
    }
}
