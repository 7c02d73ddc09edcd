package app.feed;

import com.ss.android.vesdklite.editor.decode.VEBaseDecoder;

/**
 * Plain stand-in for the lite editor engine's decoder of raw RGBA clips: the engine's frame
 * upload for such clips is not part of this project, so the decoder never becomes ready and
 * DecodeStrategyCenter takes its failed-prepare path.
 */
public class RawRgbaDecoder extends VEBaseDecoder {
    public RawRgbaDecoder(MediaClip clip) {
        super(clip);
    }
}
