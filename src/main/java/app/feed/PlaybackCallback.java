package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;
import java.util.Map;

/**
 * Hears the video engine's events; a listener overrides those it cares about. It is the engine
 * callback a player hands its engine (TTVideoPlayer's engineCallback).
 */
public interface PlaybackCallback extends EngineInfoCallback {
    default void onBufferProgress(TTVideoEngine engine, int current, int total) {
    }

    default void onEngine(TTVideoEngine tTVideoEngine) {
    }

    default void onEngineBuffering(TTVideoEngine engine, int bufferAt) {
    }

    default void onEngineCache(TTVideoEngine tTVideoEngine) {
    }

    default void onEngineCacheSize(TTVideoEngine tTVideoEngine, int i) {
    }

    default void onEngineCreate(TTVideoEngine engine) {
    }

    default void onEngineError(TTVideoEngine tTVideoEngine, int i, EngineError engineError) {
    }

    default void onEngineEvent(TTVideoEngine engine, int code) {
    }

    default void onEngineEvent(TTVideoEngine engine, int code, int msg) {
    }

    default void onEngineEventSimple(TTVideoEngine engine, int i) {
    }

    default void onEngineFinish(TTVideoEngine engine) {
    }

    default void onEngineFlush(TTVideoEngine tTVideoEngine) {
    }

    default void onEngineInt(TTVideoEngine tTVideoEngine, int i) {
    }

    default void onEngineIntExtra(TTVideoEngine tTVideoEngine, int i) {
    }

    default void onEngineIntExtraAlt(TTVideoEngine tTVideoEngine, int i) {
    }

    default void onEngineIntPair(TTVideoEngine tTVideoEngine, int i, int i2) {
    }

    default void onEngineIntValue(TTVideoEngine tTVideoEngine, int i) {
    }

    default void onEngineLoop(TTVideoEngine tTVideoEngine) {
    }

    default void onEnginePause(TTVideoEngine engine) {
    }

    default void onEnginePlay(TTVideoEngine engine) {
    }

    default void onEnginePrepare(TTVideoEngine tTVideoEngine) {
    }

    default void onEngineProgress(TTVideoEngine engine, int i) {
    }

    default void onEngineRelease(TTVideoEngine tTVideoEngine) {
    }

    default void onEngineReset(TTVideoEngine tTVideoEngine) {
    }

    default void onEngineRetry(TTVideoEngine engine) {
    }

    default void onEngineSeek(TTVideoEngine engine, int i) {
    }

    default void onEngineStart(TTVideoEngine tTVideoEngine) {
    }

    default void onEngineStats(TTVideoEngine engine, int playBufferTime, long startDownloadTimeStamp, long downloadSize, Map<Integer, String> infoMap) {
    }

    default void onEngineStop(TTVideoEngine engine) {
    }

    default void onEngineVideoInfo(int vid) {
    }

    default void onError(ErrorEvent errorEvent) {
    }

    default void onErrorMessage(ErrorEvent errorEvent, String str) {
    }

    default void onExtraInfo(Map mdlError) {
    }

    default void onFirstFrame(TTVideoEngine engine, int frameRate) {
    }

    default void onInfoChanged(ErrorEvent event) {
    }

    default void onInfoChangedWithMessage(ErrorEvent event, String message) {
    }

    default void onInt(int i) {
    }

    default void onIntPair(int i, int i2) {
    }

    default void onIntTriple(int i, int i2, int i3) {
    }

    default void onLoadStateChanged(int loading, int width, int height) {
    }

    default void onLoadingChanged(int loadProgress) {
    }

    default void onMonitorEvent(TTVideoEngine engine, int event, long arg2, long defaultRetryTimes, Map<Integer, String> error) {
    }

    default void onOptions(Map map) {
    }

    default void onPair(int i, int i2) {
    }

    default void onPlayEnd(TTVideoEngine engine) {
    }

    default void onPlayPaused(TTVideoEngine engine) {
    }

    default void onPlayStarted(int groupId) {
    }

    default void onPlayStateChanged(TTVideoEngine engine, int newState, EngineError error) {
    }

    default void onPlaybackInfo(ErrorEvent error) {
    }

    default void onPlaybackInfo(ErrorEvent event, String buffer) {
    }

    default void onPlaybackStop(TTVideoEngine engine) {
    }

    default void onPlayerError(int reconnectCount, int errCode, int retryCount) {
    }

    default void onPrepared(TTVideoEngine engine) {
    }

    default void onProgressChanged(int current, int total) {
    }

    default void onRate(int i) {
    }

    default void onRenderReady(TTVideoEngine engine) {
    }

    default void onResolutionChanged(int width, int height) {
    }

    default void onSeek(int i) {
    }

    default void onSeekPercent(TTVideoEngine engine, int percent) {
    }

    default void onSourceChanged(int playAddrIndex) {
    }

    default void onStartBuffering(TTVideoEngine engine, int videoResolution) {
    }

    default void onStateChanged(int playbackState) {
    }

    default void onStatusChanged(int i) {
    }

    default void onStreamError(int error, int message) {
    }

    default void onSubtitleChanged(TTVideoEngine engine, int trackIndex) {
    }

    default void onVideoSizeChanged(TTVideoEngine engine, int sizeChangeStatus) {
    }

    default void onVideoSizeChanged(int width, int height) {
    }

    default void onVideoStartPlay(TTVideoEngine info) {
    }

    default void onVideoStop(TTVideoEngine engine) {
    }

    default void onVideoStreamBitrateChanged(VideoStreamInfo videoStreamInfo, int i) {
    }
}
