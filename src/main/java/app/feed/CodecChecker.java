package app.feed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Looks through the device's media codecs for the first one every given filter accepts.
 */
public final class CodecChecker {
    private CodecChecker() {
    }

    /** The first codec, in the platform's order, that passes all filters; null when none does. */
    public static MediaCodecInfo findCodec(CodecFilter... filters) {
        MediaCodecInfo[] codecs = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        for (MediaCodecInfo codec : codecs) {
            boolean passes = true;
            for (CodecFilter filter : filters) {
                if (!filter.matches(codec)) {
                    passes = false;
                    break;
                }
            }
            if (passes) {
                return codec;
            }
        }
        return null;
    }

    /** Same lookup as findCodec: null means no codec passes. */
    public static MediaCodecInfo check(CodecFilter... filters) {
        return findCodec(filters);
    }
}
