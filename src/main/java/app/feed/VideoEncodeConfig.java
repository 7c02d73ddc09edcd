/*
 * Turns settings into encoder parameters. getEncodeBitrate selects a bitrate the same way
 * PreviewSizeConfig.getBitrateScale does and scales it up. getEncodeProfile takes a profile number
 * from RecordOpenHighProfile, or from RecordHardwareProfile when that is 1, and maps it to a
 * VEVideoEncodeProfile.
 */
package app.feed;

import com.ss.android.vesdklite.editor.encode.param.VEVideoEncodeProfile;

import java.util.List;

public final class VideoEncodeConfig {
    public VideoEncodeConfig() {
    }

    public static long getEncodeBitrate() {
        float bitrate = VideoBitrateConfig.getVideoBitrate();
        int index = VideoBitrateCategoryIndex.getBitrateCategoryIndex();
        List categories = VideoBitrateCategory.getBitrateCategory();
        if (CollectionUtils.isNotEmpty(categories) && index < categories.size()) {
            float categoryBitrate = ((Number) categories.get(index)).floatValue();
            if (categoryBitrate != 0.0F) {
                bitrate = categoryBitrate;
            }
        }
        // Scales by 4 * 1024 * 1024 = 4194304 and truncates: the 1.0 default gives 4194304, and a
        // category entry of 1.5 gives 6291456.
        return (long) (bitrate * 4.0F * 1024.0F * 1024.0F);
    }

    public static VEVideoEncodeProfile getEncodeProfile() {
        int profile;
        // The server-side profile wins; otherwise fall back to the hardware profile.
        if (RecordOpenHighProfile.getRecordOpenHighProfile() != 1) {
            profile = RecordOpenHighProfile.getRecordOpenHighProfile();
        } else {
            if (RecordHardwareProfile.getRecordHardwareProfile() == 1) {
                return VEVideoEncodeProfile.ENCODE_PROFILE_BASELINE;
            }
            profile = RecordHardwareProfile.getRecordHardwareProfile();
        }
        // Only 2 and 8 select other profiles, while 1, 0 and any other number end at baseline. For
        // example, RecordOpenHighProfile 1 with RecordHardwareProfile 2 gives main.
        if (profile != 1) {
            if (profile == 2) {
                return VEVideoEncodeProfile.ENCODE_PROFILE_MAIN;
            }
            if (profile == 8) {
                return VEVideoEncodeProfile.ENCODE_PROFILE_HIGH;
            }
        }
        return VEVideoEncodeProfile.ENCODE_PROFILE_BASELINE;
    }
}
