/*
 * Relays each fetched preload status to its listeners as a VideoInfoEvent, and always returns
 * false to the caller.
 */
package app.feed;

import com.ss.android.ugc.aweme.player.sdk.event.dispatch.VideoInfoEvent;

public final class VideoInfoEmitter extends BaseListenerEmitter<VideoInfoListener> implements VideoInfoListener {
    @Override
    public final boolean onFetchedVideoInfo(PreloadStatus status) {
        emit(new VideoInfoEvent(status));
        return false;
    }
}
