package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.feed.cache.repository.CacheItem;

/** Reads CacheItem by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/feed/cache/repository/CacheItem. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$cache$repository$CacheItem extends OptJsonAdapter<CacheItem> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$cache$repository$CacheItem(GsonWrapper config) {
        super(config, CacheItem.class);
    }
}
