package app.feed;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * A player's UI play listener (set on its core player): each callback goes to the player's
 * listener, then to every hook added with addListener (SoftwareDecodeHook), under the BannerHost
 * event its hooks read it as: onLongEvent is play progress, onLongIntEvent the buffered percent,
 * onTimeChanged the buffered time, onDataEvent the first rendered frame, onBoolEvent the completed
 * load, onIntEvent a completion, onErrorCallback the first completion, onCallbackEvent a prepare.
 * The listener is null until the player's setListener.
 */
public final class PlayerEventRouter implements OnUIPlayListener {
    public BannerHost listener;
    /** Walked as a snapshot, so a hook may be removed while an event is delivered. */
    public final CopyOnWriteArrayList<BannerHost> listeners = new CopyOnWriteArrayList<>();

    public PlayerEventRouter(BannerHost listener, PlayerRequest corePlayer) {
        this.listener = listener;
    }

    public final void addListener(BannerHost hook) {
        if (hook != null) {
            this.listeners.addIfAbsent(hook);
        }
    }

    /** A null hook (SimKitPlayer's tracker when its experiment is off) is ignored. */
    public final void removeListener(BannerHost hook) {
        if (hook != null) {
            this.listeners.remove(hook);
        }
    }

    private interface Event {
        void send(BannerHost host);
    }

    private void dispatch(Event event) {
        BannerHost main = this.listener;
        if (main != null) {
            event.send(main);
        }
        for (BannerHost hook : this.listeners) {
            event.send(hook);
        }
    }

    @Override
    public final OnUIPlayListener getWrapperedListener() {
        return null;
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
        dispatch(h -> h.onLongIntEvent(str, j, i));
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
        dispatch(h -> h.onTimeChanged(j));
    }

    @Override
    public final void onBuffering(String str, boolean z) {
        dispatch(h -> h.onBufferingChanged(str, z));
    }

    @Override
    public final void onBuffering(String str, boolean z, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onBufferChanged(str, z, eventCallback4));
    }

    @Override
    public final void onBuffering(boolean z) {
        dispatch(h -> h.onBufferingChanged(null, z));
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
        dispatch(h -> h.onBoolEvent(str, z));
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z) {
        dispatch(h -> h.onFlagEvent(str, z));
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onFlagCallbackEvent(str, z, eventCallback4));
    }

    @Override
    public final void onDecoderBuffering(boolean z) {
        dispatch(h -> h.onFlagEvent(null, z));
    }

    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map<Integer, String> map) {
        dispatch(h -> h.onLongPairEvent(String.valueOf(i), j, j2));
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, CacheInfo cacheInfo) {
        dispatch(h -> h.onVideoRenderReady(str, cacheInfo));
    }

    @Override
    public final void onLoopPlay(String str, int i) {
        dispatch(h -> h.onPlayEnded(str, i));
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
    }

    @Override
    public final void onPausePlay(String str) {
        dispatch(h -> h.onPause(str));
    }

    @Override
    public final void onPausePlay(String str, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onPlayPause2(str, eventCallback4));
    }

    @Override
    public final void onPlayCompleted(String str) {
        dispatch(h -> h.onPlayComplete(str, 0));
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
        dispatch(h -> h.onIntEvent(str, i));
    }

    @Override
    public final void onPlayCompletedFirstTime(String str) {
        dispatch(h -> h.onFirstPlayFinished(str, null));
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onErrorCallback(str, eventCallback4));
    }

    @Override
    public final void onPlayFailed(PlayError playError) {
        dispatch(h -> h.onError(null, playError, null));
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError) {
        dispatch(h -> h.onError(str, playError, null));
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onObjectEvent(str, playError, eventCallback4));
    }

    @Override
    public final void onPlayPause(String str) {
        dispatch(h -> h.onPause(str));
    }

    @Override
    public final void onPlayPrepare(String str) {
        dispatch(h -> h.onPlayPreparing(str));
    }

    @Override
    public final void onPlayPrepared(String str) {
        dispatch(h -> h.onPrepared(str));
    }

    @Override
    public final void onPlayProgressChange(float f) {
        dispatch(h -> h.onProgressTick((long) f));
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
        dispatch(h -> h.onLongEvent(str, j, j2));
    }

    @Override
    public final void onPlayRelease(String str) {
        dispatch(h -> h.onRelease(str));
    }

    @Override
    public final void onPlayStop(String str) {
        dispatch(h -> h.onStateChanged(str));
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject) {
        dispatch(h -> h.onStop(str, jSONObject, null));
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onJsonEvent(str, jSONObject, eventCallback4));
    }

    @Override
    public final void onPlayStop(String str, boolean z) {
        dispatch(h -> h.onStateChanged(str));
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
        dispatch(h -> h.onJsonEvent(str, jSONObject, null));
    }

    @Override
    public final void onPlaying(String str) {
        dispatch(h -> h.onRenderStart(str));
    }

    @Override
    public final void onPlaying(String str, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onPlay(str, eventCallback4));
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
        dispatch(h -> h.onPlayPreRender(str));
    }

    @Override
    public final void onPreparePlay(String str) {
        dispatch(h -> h.onSourceChanged(str));
    }

    @Override
    public final void onPreparePlay(String str, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onCallbackEvent(str, eventCallback4));
    }

    @Override
    public final void onRenderFirstFrame(CacheInfo cacheInfo) {
        dispatch(h -> h.onDataEvent(null, cacheInfo));
    }

    @Override
    public final void onRenderFirstFrame(String str, CacheInfo cacheInfo) {
        dispatch(h -> h.onDataEvent(str, cacheInfo));
    }

    @Override
    public final void onRenderFirstFrameFromResume(String str) {
        dispatch(h -> h.onPreRenderReady(str));
    }

    @Override
    public final void onRenderReady(PlaySessionParams eventCallback4) {
        dispatch(h -> h.onVideoDataReady(null, eventCallback4));
    }

    @Override
    public final void onResumePlay(String str) {
        dispatch(h -> h.onStateChanged(str));
    }

    @Override
    public final void onResumePlay(String str, PlaySessionParams eventCallback4) {
        dispatch(h -> h.onPlayResume2(str, eventCallback4));
    }

    @Override
    public final void onRetryOnError(PlayError playError) {
        dispatch(h -> h.onValueEvent(null, playError, null));
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
        dispatch(h -> h.onValueEvent(str, playError, null));
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
        dispatch(h -> h.onSeekable(str, z, null));
    }

    @Override
    public final void onSeekStart(String str, int i, float f) {
        dispatch(h -> h.onSeek((long) f));
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
    }

    @Override
    public final void onStopPlay(String str) {
        dispatch(h -> h.onStateChanged(str));
    }

    @Override
    public final void onVideoBitrateChanged(String str, BitrateInfo bitrateInfo, int i) {
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
        dispatch(h -> h.onLongPairEvent(str, i, i2));
    }
}
