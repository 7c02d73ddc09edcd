package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.EventEmitter2;
import app.feed.PlaybackCallback;
import app.feed.VideoStreamInfo;

/** One onVideoStreamBitrateChanged call, made on each listener when the emitter emits it. */
public final class BitrateEvent implements EventEmitter2.Event<PlaybackCallback> {
    public final VideoStreamInfo streamInfo;
    public final int bitrate;

    public BitrateEvent(VideoStreamInfo streamInfo, int bitrate) {
        this.streamInfo = streamInfo;
        this.bitrate = bitrate;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onVideoStreamBitrateChanged(streamInfo, bitrate);
    }
}
