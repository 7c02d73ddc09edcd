/*
 * Gives empty bodies for OnUIPlayListener overloads as static methods, each taking the listener as
 * _this. No method here reads _this or any argument, so null is accepted everywhere, and
 * delegating an event to one of these makes that event a no-op. Each body matches one exact
 * signature, so other overloads of the same name get no default from here.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import app.feed.BitrateInfo;
import app.feed.CacheInfo;
import app.feed.PlaySessionParams;
import app.feed.MaskInfo;
import app.feed.PlayError;

import org.json.JSONObject;

public final class OnUIPlayListenerDefaults {
    public static void $default$onBufferedPercent(OnUIPlayListener _this, String str, long j, int i) {
    }

    public static void $default$onBufferedTimeMs(OnUIPlayListener _this, String str, long j) {
    }

    /**
     * Matches only the three-argument onBuffering; calls through onBuffering(String, boolean) or
     * onBuffering(boolean) still need the implementation's own body.
     */
    public static void $default$onBuffering(OnUIPlayListener _this, String str, boolean z, PlaySessionParams eventCallback4) {
    }

    public static void $default$onCompleteLoaded(OnUIPlayListener _this, String str, boolean z) {
    }

    public static void $default$onDecoderBuffering(OnUIPlayListener _this, String str, boolean z, PlaySessionParams eventCallback4) {
    }

    public static void $default$onMaskInfoCallback(OnUIPlayListener _this, String str, MaskInfo maskInfo) {
    }

    /**
     * Covers only the PlaySessionParams form of onPausePlay; onPausePlay(String) has no default.
     */
    public static void $default$onPausePlay(OnUIPlayListener _this, String str, PlaySessionParams eventCallback4) {
    }

    /**
     * Covers onPlayCompleted(String, int) only; the String-only form has no default here.
     */
    public static void $default$onPlayCompleted(OnUIPlayListener _this, String str, int i) {
    }

    public static void $default$onPlayCompletedFirstTime(OnUIPlayListener _this, String str, PlaySessionParams eventCallback4) {
    }

    /**
     * Matches the three-argument onPlayFailed alone; the one- and two-argument forms have no
     * default.
     */
    public static void $default$onPlayFailed(OnUIPlayListener _this, String str, PlayError playError, PlaySessionParams eventCallback4) {
    }

    public static void $default$onPlayPause(OnUIPlayListener _this, String str) {
    }

    public static void $default$onPlayPrepare(OnUIPlayListener _this, String str) {
    }

    /**
     * Covers the String, long, long form only; onPlayProgressChange(float) has no default.
     */
    public static void $default$onPlayProgressChange(OnUIPlayListener _this, String str, long j, long j2) {
    }

    public static void $default$onPlayRelease(OnUIPlayListener _this, String str) {
    }

    /**
     * Only the JSONObject plus PlaySessionParams overload of onPlayStop has a default. The other
     * three must be implemented.
     */
    public static void $default$onPlayStop(OnUIPlayListener _this, String str, JSONObject jSONObject, PlaySessionParams eventCallback4) {
    }

    /**
     * The JSONObject is never read, so a null one is fine.
     */
    public static void $default$onPlayerInternalEvent(OnUIPlayListener _this, String str, int i, JSONObject jSONObject) {
    }

    public static void $default$onPlaying(OnUIPlayListener _this, String str, PlaySessionParams eventCallback4) {
    }

    public static void $default$onPreparePlay(OnUIPlayListener _this, String str, PlaySessionParams eventCallback4) {
    }

    /**
     * Only the String plus CacheInfo form of onRenderFirstFrame is covered here.
     */
    public static void $default$onRenderFirstFrame(OnUIPlayListener _this, String str, CacheInfo cacheInfo) {
    }

    public static void $default$onResumePlay(OnUIPlayListener _this, String str, PlaySessionParams eventCallback4) {
    }

    /**
     * Covers onRetryOnError(String, PlayError) only; the PlayError-only form has no default.
     */
    public static void $default$onRetryOnError(OnUIPlayListener _this, String str, PlayError playError) {
    }

    public static void $default$onSeekEnd(OnUIPlayListener _this, String str, boolean z) {
    }

    public static void $default$onSeekStart(OnUIPlayListener _this, String str, int i, float f) {
    }

    public static void $default$onSpeedChanged(OnUIPlayListener _this, String str, float f) {
    }

    public static void $default$onStopPlay(OnUIPlayListener _this, String str) {
    }

    public static void $default$onVideoBitrateChanged(OnUIPlayListener _this, String str, BitrateInfo bitrateInfo, int i) {
    }

    public static void $default$onVideoSizeChanged(OnUIPlayListener _this, String str, int i, int i2) {
    }
}
