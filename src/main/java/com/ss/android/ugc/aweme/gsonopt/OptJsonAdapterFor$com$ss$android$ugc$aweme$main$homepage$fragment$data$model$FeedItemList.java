package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

/** Reads FeedItemList by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/main/homepage/fragment/data/model/FeedItemList. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$FeedItemList extends OptJsonAdapter<FeedItemList> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$main$homepage$fragment$data$model$FeedItemList(GsonWrapper config) {
        super(config, FeedItemList.class);
    }
}
