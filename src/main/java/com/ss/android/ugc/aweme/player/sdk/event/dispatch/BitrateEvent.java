package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import app.feed.VideoStreamInfo;

/** One onVideoStreamBitrateChanged call, made on each listener when the emitter emits it. */
public final class BitrateEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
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
