/*
 * Builds a video player for the given decode options from the decoder the configured player
 * provider resolves, passing false and this selector's hardware flag.
 */
package app.feed;

public final class DecoderSelector extends DecoderSelectorBase {
    public DecoderSelector(boolean useHardwareDecoder) {
        super(useHardwareDecoder);
    }

    @Override
    public final VideoPlayer selectDecoder(DecodeOptions options) {
        boolean useHardwareDecoder = this.useHardwareDecoder;
        DecoderSelection selection = PlayerConfigHolder.INSTANCE.getProvider().resolveDecoder(options, false, useHardwareDecoder);
        // The player is marked hardware only when the resolved type is TT_HARDWARE, whatever was
        // requested.
        boolean isHardware = selection.decoderType == DecodeOptions.TT_HARDWARE;
        return new TTVideoPlayer(
            selection.playerKind,
            isHardware,
            selection.codecType,
            selection.fallbackReason,
            selection
        );
    }
}
