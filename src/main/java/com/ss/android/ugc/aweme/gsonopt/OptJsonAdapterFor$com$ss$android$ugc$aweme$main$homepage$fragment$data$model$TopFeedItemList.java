package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.TopFeedItemList;

/** Reads TopFeedItemList by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/main/homepage/fragment/data/model/TopFeedItemList. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$TopFeedItemList extends OptJsonAdapter<TopFeedItemList> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$TopFeedItemList(GsonWrapper config) {
        super(config, TopFeedItemList.class);
    }
}
