/*
 * Holds one factory-created setting, tagged with the market_place_comment_enable settings key.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "market_place_comment_enable")
public final class MarketCommentFlag {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(40));
}
