package app.feed;

import android.media.MediaCodecInfo;

/**
 * MediaCodec 过滤器：只保留解码器（非编码器）。
 *
 * <p>实现 {@link CodecFilter}，仅接受 {@code isEncoder() == false} 的条目。
 */
public final class DecoderCodecFilter implements CodecFilter {

    /**
     * Encoders are rejected. Every decoder entry passes, whether hardware or software.
     */
    @Override
    public final boolean matches(MediaCodecInfo codecInfo) {
        return !codecInfo.isEncoder();
    }
}
