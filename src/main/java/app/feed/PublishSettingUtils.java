/*
 * Maps a publish setting to report values, and to an aweme context that merges the setting with
 * stored publish preferences.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishAwemeContext;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;

public final class PublishSettingUtils {

    /**
     * Permission 1 gives private and 2 gives friend; every other value, including 0 or unknown
     * codes, gives public.
     */
    public static final String getVisibility(PublishSetting publishSetting) {
        int visibility = publishSetting.permission;
        if (visibility != 1) {
            if (visibility != 2) {
                return "public";
            }
            return "friend";
        }
        return "private";
    }
    /**
     * The marketplace permission becomes the 1 or 0 sync flag.
     */
    public static final int getSyncFlag(PublishSetting publishSetting) {
        if (publishSetting.allowMarketplace) {
            return 1;
        }
        return 0;
    }
    public static final PublishAwemeContext toAwemeContext(PublishSetting publishSetting) {
        return new PublishAwemeContext(publishSetting.permission, PublishPreferences.isAllowComment(), PublishPreferences.isAllowDuet(), PublishPreferences.isAllowStitch(), publishSetting.allowMarketplace, PublishPreferences.shouldSaveLocal(), PublishPreferences.getShareType());
    }
}
