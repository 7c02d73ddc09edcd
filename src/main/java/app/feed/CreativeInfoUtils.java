/*
 * Derives string labels and a numeric flag from a CreativeInfo, and builds a CreativeInfo from a
 * RecordConfig's tag.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;

public final class CreativeInfoUtils
{
    public static final CreativeInfo createFromDraft(final RecordConfig recordConfig) {
        // Returns null when the draft has no tag; every other constructor argument is a fixed
        // value.
        return (recordConfig.tag != null) ? new CreativeInfo(recordConfig.tag, 0, null, 0, false, null, 65534) : null;
    }

    /**
     * The checks run in a fixed order and the first match wins: isMode3Enabled, then isTypeTwo,
     * then isMix, then isTakePhoto, with "video" for anything else. For example, an info with both
     * isTypeTwo and isMix true is reported as "slideshow".
     */
    public static final String getCreativeType(final CreativeInfo creativeInfo) {
        if (creativeInfo.isMode3Enabled()) {
            return "multi_photo";
        }
        if (creativeInfo.isTypeTwo()) {
            return "slideshow";
        }
        if (creativeInfo.isMix) {
            return "mix";
        }
        String type;
        if (creativeInfo.isTakePhoto()) {
            type = "photo";
        }
        else {
            type = "video";
        }
        return type;
    }

    public static final String getSourceType(final CreativeInfo creativeInfo) {
        String type;
        if (creativeInfo.isDefaultMode()) {
            type = "upload";
        }
        else {
            type = "shoot";
        }
        return type;
    }

    public static final int getSlideshowFlag(final CreativeInfo creativeInfo) {
        int flag;
        // Uses the same isTypeTwo test that getCreativeType maps to "slideshow".
        if (creativeInfo.isTypeTwo()) {
            flag = 6;
        }
        else {
            flag = 0;
        }
        return flag;
    }

    public static final boolean isDefaultType(final CreativeInfo creativeInfo) {
        return creativeInfo.originalMode == 0;
    }
}
