/*
 * Looks up a software decoder for AVC or HEVC and reads its name and upper supported width and
 * height. The result is cached per type in static fields. queryCodecInfo returns null for empty or
 * other MIME types, when no codec matches, or when the lookup throws. The two getters turn null
 * into -1.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 编解码器能力检测
 */
public final class CodecSupport {
    public static Boolean codecSupported;
    public static String lastCodecName;
    public static CodecInfo avcInfo;
    public static CodecInfo hevcInfo;


    @SuppressLint("NewApi")
    public static CodecInfo queryCodecInfo(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        } else if (!mimeType.toLowerCase().equals(MediaFormat.MIMETYPE_VIDEO_AVC)
                && !mimeType.toLowerCase().equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
            return null;
        } else {
            try {
                MediaCodecInfo codecInfo = CodecChecker.findCodec(new DecoderCodecFilter(),
                        new SoftwareCodecFilter(), new MimeTypeCodecFilter(mimeType));
                if (codecInfo == null) {
                    return null;
                } else {
                    CodecInfo result = new CodecInfo((byte) 0);

                    // Capability errors are swallowed, so a codec that was found but can't be
                    // queried still yields a CodecInfo with an empty name and -1 sizes rather than
                    // null.
                    try {
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
                        result.maxHeight = capabilities.getVideoCapabilities().getSupportedHeights().getUpper();
                        result.maxWidth = capabilities.getVideoCapabilities().getSupportedWidths().getUpper();
                        result.codecName = codecInfo.getName().toLowerCase(Locale.US);
                    } catch (Exception e) {
                        // do nothing
                    }

                    return result;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 查询 AVC 支持的最大高度
     */
    public static int getAvcMaxHeight() {
        // Only a non-null result is cached, so a failed lookup is run again on every call.
        if (avcInfo == null) {
            avcInfo = queryCodecInfo("video/avc");
        }
        return avcInfo != null ? avcInfo.maxHeight : -1;
    }

    /**
     * 查询 HEVC 支持的最大高度
     */
    public static int getHevcMaxHeight() {
        if (hevcInfo == null) {
            hevcInfo = queryCodecInfo("video/hevc");
        }
        return hevcInfo != null ? hevcInfo.maxHeight : -1;
    }
}
