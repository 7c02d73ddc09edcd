package app.feed;

import android.media.MediaCodecInfo;

/**
 * MediaCodec 过滤器：按 MIME 类型筛选编解码器信息。
 *
 * <p>实现 {@link CodecFilter}，保留 {@code getSupportedTypes()} 中包含
 * 指定 MIME 类型的编解码器条目。
 */
public final class MimeTypeCodecFilter implements CodecFilter {

    public final String mimeType;

    public MimeTypeCodecFilter(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final boolean matches(MediaCodecInfo codecInfo) {
        // The comparison ignores case, so "video/AVC" matches "video/avc". A null mimeType never
        // matches.
        for (String type : codecInfo.getSupportedTypes()) {
            if (type.equalsIgnoreCase(this.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
