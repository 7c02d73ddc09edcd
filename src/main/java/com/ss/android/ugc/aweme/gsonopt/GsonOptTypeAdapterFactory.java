/*
 * Supplies the concrete lookup for BaseAdapterFactory, mapping nine slash-separated model class
 * names to their OptJsonAdapterFor adapters. Each adapter is built with this factory's config, so
 * all of them share one GsonWrapper.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

public class GsonOptTypeAdapterFactory extends BaseAdapterFactory {

    public GsonOptTypeAdapterFactory(GsonWrapper config) {
        super(config);
    }

    /**
     * Keys arrive from create with dots replaced by slashes, e.g. the class
     * com.ss.android.ugc.aweme.feed.model.Aweme is looked up as
     * com/ss/android/ugc/aweme/feed/model/Aweme. Matching is exact, so a subclass of one of these
     * models gets no adapter.
     */
    @Override
    public final BaseAdapter findAdapter(String className) {
        // Every hit builds a new adapter, so the firstRead flag in BaseAdapter starts out true for
        // each instance returned.
        switch (className) {
            case "com/ss/android/ugc/aweme/feed/model/Aweme":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$model$Aweme(config);
            case "com/ss/android/ugc/aweme/profile/model/User":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$profile$model$User(config);
            case "com/ss/android/ugc/aweme/feed/model/Video":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$model$Video(config);
            case "com/ss/android/ugc/aweme/music/model/Music":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$music$model$Music(config);
            case "com/ss/android/ugc/aweme/main/homepage/fragment/data/model/FeedItemList":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$FeedItemList(config);
            case "com/ss/android/ugc/aweme/main/homepage/fragment/data/model/TopFeedItemList":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$TopFeedItemList(config);
            case "com/ss/android/ugc/aweme/main/homepage/fragment/data/model/TopFeedItemListData":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$TopFeedItemListData(config);
            case "com/ss/android/ugc/aweme/feed/cache/repository/AdItem":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$cache$repository$AdItem(config);
            case "com/ss/android/ugc/aweme/feed/cache/repository/CacheItem":
                return new OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$cache$repository$CacheItem(config);
            // Any other class yields null, which create passes back to Gson as not handled.
            default:
                return null;
        }
    }
}
