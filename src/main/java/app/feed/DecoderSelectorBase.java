package app.feed;

/**
 * Picks the player a video is decoded with, from the decode options and the hardware preference
 * it was created with.
 */
public abstract class DecoderSelectorBase {
    public final boolean useHardwareDecoder;

    public DecoderSelectorBase(boolean useHardwareDecoder) {
        this.useHardwareDecoder = useHardwareDecoder;
    }

    public abstract VideoPlayer selectDecoder(DecodeOptions options);
}
