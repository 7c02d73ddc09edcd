package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PreloadStatus;
import app.feed.VideoInfoListener;

/** One onFetchedVideoInfo call, made on each listener when the emitter emits it. */
public final class VideoInfoEvent implements BaseListenerEmitter.Event<VideoInfoListener> {
    public final PreloadStatus status;

    public VideoInfoEvent(PreloadStatus status) {
        this.status = status;
    }

    @Override
    public void dispatch(VideoInfoListener listener) {
        listener.onFetchedVideoInfo(status);
    }
}
