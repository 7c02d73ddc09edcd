/*
 * Binds the lite_feed_cache_commerce_config settings key to a FeedCacheCommerceData value field.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "lite_feed_cache_commerce_config")
public final class FeedCacheCommerceConfig {

    public static final FeedCacheCommerceData value = null;
}
