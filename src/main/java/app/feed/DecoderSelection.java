package app.feed;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * The decoder the player config provider resolves for a video (DecoderSelector.selectDecoder):
 * the decoder type it picked, and what DecoderSelector hands on to the TTVideoPlayer it makes.
 * The selection itself is also the player's options. The field types follow the TTVideoPlayer
 * constructor arguments they are passed as.
 */
public class DecoderSelection extends PlayerOptions {
    public DecodeOptions decoderType;
    public Context playerKind;
    public SparseIntArray codecType;
    public SparseArray<Object> fallbackReason;
}
