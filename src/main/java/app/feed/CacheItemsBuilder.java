/*
 * Converts the video list held in PreloadingFeedCacheManager.pinnedResult into CacheItem records.
 * It then stores the string that FeedCacheUtils.calibrateTopFeed derives from them in
 * PreloadingFeedCacheManager.pinnedIdString. Those shared static fields are its only input and
 * output, so pinnedResult must be set before call runs, and the returned 0 carries no data. A null
 * response or null data list gives an empty list, which still overwrites pinnedIdString.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.cache.repository.AdItem;
import com.ss.android.ugc.aweme.feed.cache.repository.CacheItem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 把缓存视频列表映射为 CacheItem / AdItem，并写入 pinnedIdString。
 */
public final class CacheItemsBuilder<V> implements java.util.concurrent.Callable {

    public static final CacheItemsBuilder INSTANCE = new CacheItemsBuilder();

    @Override
    public Object call() {
        java.util.List cacheItems;
        // The response is read once into a local, so the whole pass works on a single response
        // even if pinnedResult is reassigned meanwhile.
        CacheResponse response = PreloadingFeedCacheManager.pinnedResult;
        Iterable items = null;
        if (response != null) {
            items = (java.util.ArrayList) response.data;
        }

        // 把 VideoCacheItem 列表映射为 CacheItem 列表
        if (items == null) {
            cacheItems = EmptyList.INSTANCE;
        } else {
            Collection dest = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(items, 10));
            // 对每个视频项构造 CacheItem
            for (Object obj : items) {
                VideoCacheItem item = (VideoCacheItem) obj;
                CacheItem cacheItem;
                // 根据开关决定是否附带广告信息
                if (!FeedBoolSettingTwo.getValue()) {
                    // A null id becomes 0, and a non-numeric id makes Long.parseLong throw
                    // NumberFormatException out of call. The ad flag is 1 when
                    // CacheTypes.isAdsType(source) holds, else 0.
                    long id = 0L;
                    if (item.id != null) id = Long.parseLong(item.id);
                    Long idLong = id;
                    Integer isAd = CacheTypes.isAdsType(item.source) ? 1 : 0;
                    cacheItem = new CacheItem(idLong, isAd, null, null);
                } else {
                    Aweme aweme = item.getAweme();
                    long id = 0L;
                    if (item.id != null) id = Long.parseLong(item.id);
                    Long idLong = id;
                    Integer isAd = CacheTypes.isAdsType(item.source) ? 1 : 0;

                    // Each ad field stays null when the aweme or its awemeRawAd is missing, so a
                    // video without ad data still gets an AdItem, with all nulls except advId.
                    Long adId = null;
                    if (aweme != null && aweme.awemeRawAd != null) {
                        adId = aweme.awemeRawAd.adId;
                    }

                    Long creativeId = null;
                    if (aweme != null) {
                        AdLogInfo adInfo = aweme.awemeRawAd;
                        if (adInfo != null) creativeId = adInfo.creativeId;
                    }

                    Integer chargeType = null;
                    if (aweme != null) {
                        AdLogInfo adInfo = aweme.awemeRawAd;
                        if (adInfo != null) chargeType = adInfo.chargeType;
                    }

                    Long topFeedType = null;
                    if (aweme != null
                            && aweme.awemeRawAd != null
                            && aweme.awemeRawAd.topFeedData != null) {
                        topFeedType = aweme.awemeRawAd.topFeedData.contentType;
                    }

                    // advId defaults to 0 instead of null and is parsed from its string form, e.g.
                    // "123" becomes 123L; a non-numeric string throws NumberFormatException.
                    Long advId = 0L;
                    if (aweme != null
                            && aweme.awemeRawAd != null
                            && aweme.awemeRawAd.advId != null) {
                        advId = Long.parseLong(aweme.awemeRawAd.advId);
                    }

                    AdItem adItem = new AdItem(adId, creativeId, chargeType, topFeedType, advId);
                    cacheItem = new CacheItem(idLong, isAd, adItem, null);
                }
                dest.add(cacheItem);
            }
            cacheItems = CollectionReadUtils.toList((java.util.List) dest);
        }

        PreloadingFeedCacheManager.pinnedIdString = FeedCacheUtils.calibrateTopFeed(cacheItems);
        return 0;
    }
}
