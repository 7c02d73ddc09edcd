package app.feed;

/**
 * Whether the device can decode the bit rate variants the feed chooses from (they are H.265): it has an HEVC decoder.
 */
public final class BitrateSupport {
    private static volatile Boolean supported;

    public static boolean isSupported() {
        Boolean value = supported;
        if (value == null) {
            value = false;
            android.media.MediaCodecList codecs = new android.media.MediaCodecList(android.media.MediaCodecList.REGULAR_CODECS);
            for (android.media.MediaCodecInfo info : codecs.getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if ("video/hevc".equalsIgnoreCase(type)) {
                        value = true;
                    }
                }
            }
            supported = value;
        }
        return value;
    }

    private BitrateSupport() {
    }
}
