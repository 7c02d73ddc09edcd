package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.feed.model.Video;

/** Reads Video by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/feed/model/Video. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$model$Video extends OptJsonAdapter<Video> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$model$Video(GsonWrapper config) {
        super(config, Video.class);
    }
}
