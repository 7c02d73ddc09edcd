/*
 * Decides whether HEVC can be used from the sim player config and a codec probe whose result is
 * cached in static fields. It also passes video model decoding on to that config.
 */
package app.feed;

public final class HevcSupportChecker {
    public static Boolean hevcSupportedCache;
    public static Boolean hevcCheckedCache;

    public static VideoModel decode(DecodedPlayItemVideoInfo settings, DecodeOptions config) {
        return PlayerConfigHolder.INSTANCE.getSimPlayerConfig().getVideoModel(settings, config);
    }

    public static boolean isHevcSupported() {
        boolean enableHevcEncoder = PlayerConfigHolder.INSTANCE.getSimPlayerConfig().getHevcEncoderMode() == 1;
        boolean enableHardwareDecoder = PlayerConfigHolder.INSTANCE.getSimPlayerConfig().isHardwareDecoderEnabled();
        PlayerConfigHolder.INSTANCE.getSimPlayerConfig().isHevcEnabled();
        // A forced setting wins before the encoder and decoder checks are made.
        if (PlayerConfigHolder.INSTANCE.getSimPlayerConfig().isHevcForced()) {
            return true;
        }

        // Needs both encoder mode 1 and hardware decoding; if either is missing the result is
        // false and no codec probe runs.
        if (!enableHevcEncoder || !enableHardwareDecoder) {
            return false;
        }

        // The probe result is stored in CodecSupport for every caller and in hevcSupportedCache
        // here, so later calls skip the codec check.
        if (hevcSupportedCache == null) {
            if (CodecSupport.codecSupported == null) {
                CodecSupport.codecSupported = CodecChecker.check(new DecoderCodecFilter(), new MimeTypeCodecFilter("video/hevc")) instanceof Object;
            }
            hevcSupportedCache = CodecSupport.codecSupported.booleanValue();

            if (!hevcSupportedCache) {
                PlayerKitAppContext.isDebug();
                new Exception();
            }
        }

        return hevcSupportedCache;
    }
}
