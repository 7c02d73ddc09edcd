/*
 * Answers codec questions from CodecFeatureFlags values: the hardware-encode flag, and whether a
 * listed codec handles 720x1280 video.
 */
package app.feed;

import android.media.MediaCodecInfo;

import java.util.List;

public final class CodecUtil {
    public static boolean isHardwareEncodeEnabled() {
        // A null flag value would throw on unboxing.
        return (Boolean) CodecFeatureFlags.enabledFlag.getValue();
    }

    public static List<MediaCodecInfo> getCodecInfos() {
        return (List) CodecFeatureFlags.encoderList.getValue();
    }

    /** Whether one of the encoders takes 720x1280 video. */
    public static boolean supportsHighResolution() {
        List<MediaCodecInfo> infos = getCodecInfos();
        // No codec list means no support.
        if (infos == null) {
            return false;
        }
        for (MediaCodecInfo info : infos) {
            for (String type : info.getSupportedTypes()) {
                // Audio and other non-video MIME types are skipped.
                if (!type.startsWith("video/")) {
                    continue;
                }
                MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                // Width 720 and height 1280, in portrait order.
                if (caps != null && caps.isSizeSupported(720, 1280)) {
                    return true;
                }
            }
        }
        return false;
    }
}
