package com.ss.android.ugc.aweme.feed.commercialize;

import android.content.Context;

import app.feed.VideoProgressTracker;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

/** Background step of an ad's first play: binds the tracker's progress and volume listeners to the ad. */
public final class AdPreloadTask implements Callable<Void> {
    public final VideoProgressTracker tracker;
    public final Aweme aweme;
    public final Context context;

    public AdPreloadTask(VideoProgressTracker tracker, Aweme aweme, Context context) {
        this.tracker = tracker;
        this.aweme = aweme;
        this.context = context;
    }

    @Override
    public Void call() {
        tracker.bindAweme(context, aweme, aweme.isAd());
        return null;
    }
}
