/*
 * Persists feed cache bookkeeping, namely the used cache count and the video group key, in a Keva
 * store created lazily on first access.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class FeedCacheStore {
    
    public static final LazyValue kevaHolder = LazyFactory.lazy(ConstantArrayLookup.get(412));

    public static Keva getKeva() {
        return (Keva) kevaHolder.getValue();
    }

    public static void setUsedCacheNum(int num) {
        getKeva().storeInt("key_feed_cache_num_of_used", num);
    }

    public static void setGroupKey(String groupKey) {
        getKeva().storeString("feed_video_group_key", groupKey);
    }

    public static String getGroupKey() {
        // Returns the empty string when no group key has been stored yet.
        return getKeva().getString("feed_video_group_key", "");
    }
}
