package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.music.model.Music;

/** Reads Music by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/music/model/Music. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$music$model$Music extends OptJsonAdapter<Music> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$music$model$Music(GsonWrapper config) {
        super(config, Music.class);
    }
}
