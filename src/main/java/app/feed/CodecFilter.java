package app.feed;

import android.media.MediaCodecInfo;

/**
 * test - filter the correct codecs.
 */
public interface CodecFilter {
    /**
     * Tests a codec.
     *
     * @param codec A codec that should be filtered.
     * @return Whether the codec passes.
     */
    boolean matches(MediaCodecInfo codec);
}
