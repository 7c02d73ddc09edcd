package app.feed;

import org.json.JSONObject;

/**
 * Listener of one player's events. The players report each event under a name; every event has a
 * no-op default so a listener overrides only the ones it handles.
 */
public interface BannerHost {
    default void onBoolEvent(String name, boolean value) {}
    default void onBoolCallbackEvent(String name, boolean value, PlaySessionParams payload) {}
    default void onIntEvent(String name, int value) {}
    default void onLongEvent(String name, long event1, long event2) {}
    default void onLongIntEvent(String name, long event1, int event2) {}
    default void onError(String error) {}
    default void onErrorCallback(String error, PlaySessionParams payload) {}
    default void onSourceChanged(String videoId) {}
    default void onPreRenderReady(String videoId) {}
    default void onSourceCallback(String videoId, PlaySessionParams payload) {}
    default void onStateChanged(String videoId) {}
    default void onStateCallback(String videoId, PlaySessionParams payload) {}
    default void onDataEvent(String event, CacheInfo payload) {}
    default void onObjectEvent(String event, PlayError payload1, PlaySessionParams payload2) {}
    default void onJsonEvent(String event, JSONObject data, PlaySessionParams payload) {}
    default void onCallbackEvent(String event, PlaySessionParams payload) {}
    default void onTimeChanged(long duration) {}
    default void onCompleteCallback(String videoId, PlaySessionParams payload) {}
    default void onRenderStart(String videoId) {}

    default void onStop(String videoId, JSONObject info, PlaySessionParams payload) {}
    default void onPlay(String videoId, PlaySessionParams payload) {}
    default void onPause(String videoId) {}
    default void onBufferingChange(String videoId, long playCount, int percent) {}
    default void onPlayEnded(String videoId, int playCount) {}
    default void onTimeUpdate(String videoId, long currentPosition, long playDuration) {}
    default void onSeek(long position) {}
    default void onError(String videoId, PlayError error, PlaySessionParams payload) {}
    default void onFirstFrame(String videoId, CacheInfo info) {}
    default void onLoadStart(String videoId, PlaySessionParams payload) {}
    default void onMuteChange(String videoId, boolean muted) {}
    default void onPrepared(String videoId) {}
    default void onRelease(String videoId) {}
    default void onRepeat(String videoId, PlaySessionParams payload) {}
    default void onReset(String videoId, PlaySessionParams payload) {}
    default void onBufferEnd(String videoId) {}
    default void onSeekable(String videoId, boolean seekable, PlaySessionParams payload) {}
    default void onVolumeChange(String videoId, PlaySessionParams payload) {}

    default void onPlayComplete(String id, int errorCode) {}
    default void onPlayTick(String id, long position, int duration) {}
    default void onPlayTimeUpdate(String id, long position, long total) {}
    default void onPlayStartRequested(String id, PlayError error, PlaySessionParams callback) {}
    default void onVideoDataReady(String id, PlaySessionParams callback) {}
    default void onVideoRenderReady(String id, CacheInfo cacheInfo) {}
    default void onPlayPreparing(String id) {}
    default void onPlayPreRender(String id) {}
    default void onPlayPreRenderReady(String id) {}
    default void onProgressTick(long progress) {}
    default void onBufferingChanged(String id, boolean buffering) {}
    default void onPlayStop2(String id, JSONObject info, PlaySessionParams callback) {}
    default void onPlayPause2(String id, PlaySessionParams callback) {}
    default void onPlayHidden(String id, PlaySessionParams callback) {}
    default void onFirstPlayFinished(String id, PlaySessionParams callback) {}
    default void onPlayError(String id) {}
    default void onPlayResume2(String id, PlaySessionParams callback) {}
    default void onBufferChanged(String id, boolean buffering, PlaySessionParams callback) {}

    default void onDelay(long delay) {}
    default void onFlagCallbackEvent(String event, boolean flag, PlaySessionParams callback) {}
    default void onFlagEvent(String event, boolean flag) {}
    default void onKeyCallbackEvent(String event, PlaySessionParams callback) {}
    default void onKeyEvent(String event) {}
    default void onLongPairEvent(String event, long first, long second) {}
    default void onNameCallbackEvent(String event, PlaySessionParams callback) {}
    default void onNameEvent(String event) {}
    default void onSlotCallbackEvent(String event, PlaySessionParams callback) {}
    default void onSpecEvent(String event) {}
    default void onTagCallbackEvent(String event, PlaySessionParams callback) {}
    default void onTagEvent(String event) {}
    default void onValueEvent(String event, PlayError error, PlaySessionParams callback) {}
    default void onStateEvent(String event, CacheInfo cacheInfo) {}
}
