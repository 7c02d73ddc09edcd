package com.ss.android.ugc.aweme.feed.commercialize;

import app.feed.FeedAdPresenter;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementConfiguration;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

/**
 * Gives the ad measurement the duration of the ad a feed presenter shows: its video's length in
 * ms, read on each call, or 0 when there is no presenter, item or video.
 */
public final class AdDurationProvider implements IMeasurementConfiguration.DurationGetter {
    public final FeedAdPresenter presenter;

    public AdDurationProvider(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public long getDuration() {
        Aweme aweme = presenter != null ? presenter.aweme : null;
        Video video = aweme != null ? aweme.video : null;
        return video != null ? video.videoLength : 0L;
    }
}
