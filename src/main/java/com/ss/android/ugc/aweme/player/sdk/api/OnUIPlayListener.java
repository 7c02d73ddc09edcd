/*
 * Declares every callback a playback UI receives: prepare, first frame, playing, pause, resume,
 * buffering, seek, speed, bitrate, size, loop, completion, stop, release and failure. Every method
 * here is abstract, so each implementation supplies all of them. For many overloads,
 * OnUIPlayListenerDefaults holds an empty static body that takes the listener as _this, and an
 * implementation can delegate to it. The overloads without such a body need real code of their
 * own.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import app.feed.BitrateInfo;
import app.feed.CacheInfo;
import app.feed.PlaySessionParams;
import app.feed.MaskInfo;
import app.feed.PlayError;

import java.util.Map;

import org.json.JSONObject;

/**
 * Playback UI callbacks. Many events come in several overloads that differ by a leading String or
 * a trailing PlaySessionParams.
 */
public interface OnUIPlayListener {
    /**
     * Has no counterpart in OnUIPlayListenerDefaults, so each implementation decides what to
     * return.
     */
    OnUIPlayListener getWrapperedListener();

    void onBufferedPercent(String str, long j, int i);

    void onBufferedTimeMs(String str, long j);

    void onBuffering(String str, boolean z);

    /**
     * Only this PlaySessionParams form has an empty default in OnUIPlayListenerDefaults; the two
     * shorter onBuffering forms have none.
     */
    void onBuffering(String str, boolean z, PlaySessionParams eventCallback4);

    void onBuffering(boolean z);

    void onCompleteLoaded(String str, boolean z);

    void onDecoderBuffering(String str, boolean z);

    /**
     * Only this three-argument form has a default body; onDecoderBuffering(String, boolean) and
     * onDecoderBuffering(boolean) have none.
     */
    void onDecoderBuffering(String str, boolean z, PlaySessionParams eventCallback4);

    void onDecoderBuffering(boolean z);

    void onFrameAboutToBeRendered(int i, long j, long j2, Map<Integer, String> map);

    void onLiveRenderFirstFrame(String str, CacheInfo cacheInfo);

    void onLoopPlay(String str, int i);

    void onMaskInfoCallback(String str, MaskInfo maskInfo);

    void onPausePlay(String str);

    void onPausePlay(String str, PlaySessionParams eventCallback4);

    void onPlayCompleted(String str);

    void onPlayCompleted(String str, int i);

    void onPlayCompletedFirstTime(String str);

    void onPlayCompletedFirstTime(String str, PlaySessionParams eventCallback4);

    void onPlayFailed(PlayError playError);

    void onPlayFailed(String str, PlayError playError);

    /**
     * Only the three-argument onPlayFailed has a default; the PlayError-only and
     * String-plus-PlayError forms need their own bodies.
     */
    void onPlayFailed(String str, PlayError playError, PlaySessionParams eventCallback4);

    void onPlayPause(String str);

    void onPlayPrepare(String str);

    void onPlayPrepared(String str);

    /**
     * The float form has no default, while the String, long, long form at the next declaration has
     * an empty one.
     */
    void onPlayProgressChange(float f);

    void onPlayProgressChange(String str, long j, long j2);

    void onPlayRelease(String str);

    void onPlayStop(String str);

    /**
     * Of the four onPlayStop overloads, only the JSONObject plus PlaySessionParams form has a default
     * body.
     */
    void onPlayStop(String str, JSONObject jSONObject);

    void onPlayStop(String str, JSONObject jSONObject, PlaySessionParams eventCallback4);

    void onPlayStop(String str, boolean z);

    void onPlayerInternalEvent(String str, int i, JSONObject jSONObject);

    void onPlaying(String str);

    void onPlaying(String str, PlaySessionParams eventCallback4);

    void onPreRenderSessionMissed(String str);

    void onPreparePlay(String str);

    void onPreparePlay(String str, PlaySessionParams eventCallback4);

    /**
     * No default exists for this CacheInfo-only form; the String plus CacheInfo form has an empty
     * one.
     */
    void onRenderFirstFrame(CacheInfo cacheInfo);

    void onRenderFirstFrame(String str, CacheInfo cacheInfo);

    void onRenderFirstFrameFromResume(String str);

    void onRenderReady(PlaySessionParams eventCallback4);

    void onResumePlay(String str);

    void onResumePlay(String str, PlaySessionParams eventCallback4);

    /**
     * The PlayError-only form has no default; only the String plus PlayError form does.
     */
    void onRetryOnError(PlayError playError);

    void onRetryOnError(String str, PlayError playError);

    void onSeekEnd(String str, boolean z);

    void onSeekStart(String str, int i, float f);

    void onSpeedChanged(String str, float f);

    void onStopPlay(String str);

    void onVideoBitrateChanged(String str, BitrateInfo bitrateInfo, int i);

    void onVideoSizeChanged(String str, int i, int i2);
}
