package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.TopFeedItemListData;

/** Reads TopFeedItemListData by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/main/homepage/fragment/data/model/TopFeedItemListData. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$TopFeedItemListData extends OptJsonAdapter<TopFeedItemListData> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$TopFeedItemListData(GsonWrapper config) {
        super(config, TopFeedItemListData.class);
    }
}
