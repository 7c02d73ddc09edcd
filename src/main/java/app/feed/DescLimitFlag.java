/*
 * Decides whether the description limit applies. Ad items follow AbFlagY; null or non-ad items use
 * this class's own setting, which must equal 1.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;
import com.ss.android.ugc.aweme.feed.model.Aweme;

@SettingsKey(key = "fix_video_desc_view_limit")
public final class DescLimitFlag {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(32));

    public static boolean isDescLimitEnabled(Aweme aweme) {
        if (aweme != null && aweme.isAd()) {
            return AbFlagY.isEnabled();
        } else {
            return ((Number) flag.getValue()).intValue() == 1;
        }
    }
}
