/*
 * Gson target for the response's data object, holding the list under "sorted_ads".
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.cache.repository.CacheItem;

import java.util.List;

public final class SortedAdsData {

    @SerializedName("sorted_ads")
    public List<CacheItem> sortedAds;
}
