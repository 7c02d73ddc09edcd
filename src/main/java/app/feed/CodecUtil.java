package app.feed;

import android.media.MediaCodecInfo;

import java.util.List;

public final class CodecUtil {
    public static boolean isHardwareEncodeEnabled() {
        // The cast and unboxing throw unless the stored value is a non-null Boolean.
        return (Boolean) FeatureFlags16.enabledFlag.getValue();
    }

    public static List<MediaCodecInfo> getCodecInfos() {
        return (List) FeatureFlags16.encoderList.getValue();
    }
}
