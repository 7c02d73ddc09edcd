package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.feed.cache.repository.AdItem;

/** Reads AdItem by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/feed/cache/repository/AdItem. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$cache$repository$AdItem extends OptJsonAdapter<AdItem> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$cache$repository$AdItem(GsonWrapper config) {
        super(config, AdItem.class);
    }
}
