package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Reads Aweme by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/feed/model/Aweme. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$model$Aweme extends OptJsonAdapter<Aweme> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$feed$model$Aweme(GsonWrapper config) {
        super(config, Aweme.class);
    }
}
