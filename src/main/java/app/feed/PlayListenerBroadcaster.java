/*
 * A singleton fans player callbacks out to one static listener list. Not every callback reaches
 * listeners. onPlayPrepared, onLiveRenderFirstFrame and onLoopPlay are empty. So are most
 * overloads without a session id, and the bare onPreparePlay. getWrapperedListener throws. The
 * list type is chosen once, when the class loads.
 */
package app.feed;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

// Holds a shared list of listeners and forwards every
// callback to all listeners in that list.
public final class PlayListenerBroadcaster implements OnUIPlayListener {

    /**
     * Sole instance; the listener list is static, so it is shared regardless of instance.
     */
    public static final PlayListenerBroadcaster INSTANCE = new PlayListenerBroadcaster();

    /**
     * The flag is read once during class initialization, and changing it later does not switch the
     * list type. A copy-on-write list lets listeners be added or removed while a dispatch is
     * iterating. The class has no add or remove methods, so callers change this public list
     * directly.
     */
    public static final List<OnUIPlayListener> listeners =
            ((Boolean) PlayerExperimentConfigProvider.copyOnWriteEnabled.getValue())
                    ? new CopyOnWriteArrayList<>()
                    : new ArrayList<>();

    /**
     * Each forwarding method calls listeners synchronously in list order. An exception from one
     * listener stops delivery to the rest.
     */
    @Override public void onPlayerInternalEvent(String sessionId, int eventType, JSONObject eventData) {
        for (OnUIPlayListener l : listeners) l.onPlayerInternalEvent(sessionId, eventType, eventData);
    }

    @Override public void onPlayPrepare(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPlayPrepare(sessionId);
    }

    /**
     * Not forwarded: listeners only get the overload that also carries PlaySessionParams.
     */
    @Override public void onPreparePlay(String sessionId) {}

    @Override public void onPreparePlay(String sessionId, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onPreparePlay(sessionId, params);
    }

    /**
     * Both onPlaying overloads forward, so a caller that invokes both gives each listener two
     * events.
     */
    @Override public void onPlaying(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPlaying(sessionId);
    }

    @Override public void onPlaying(String sessionId, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onPlaying(sessionId, params);
    }

    @Override public void onPlayPause(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPlayPause(sessionId);
    }

    /**
     * onStopPlay and the onPlayStop family are separate callbacks, and each is forwarded under its
     * own name.
     */
    @Override public void onStopPlay(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onStopPlay(sessionId);
    }

    @Override public void onPlayStop(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPlayStop(sessionId);
    }

    /**
     * Each onPlayStop overload forwards to the same overload on listeners; none is converted into
     * another.
     */
    @Override public void onPlayStop(String sessionId, JSONObject playInfo) {
        for (OnUIPlayListener l : listeners) l.onPlayStop(sessionId, playInfo);
    }

    @Override public void onPlayStop(String sessionId, JSONObject playInfo, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onPlayStop(sessionId, playInfo, params);
    }

    @Override public void onPlayStop(String sessionId, boolean flag) {
        for (OnUIPlayListener l : listeners) l.onPlayStop(sessionId, flag);
    }

    @Override public void onPausePlay(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPausePlay(sessionId);
    }

    @Override public void onPausePlay(String sessionId, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onPausePlay(sessionId, params);
    }

    @Override public void onResumePlay(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onResumePlay(sessionId);
    }

    @Override public void onResumePlay(String sessionId, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onResumePlay(sessionId, params);
    }

    /**
     * Each completion overload forwards only to its own overload; the extra int is passed through
     * unchanged.
     */
    @Override public void onPlayCompleted(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPlayCompleted(sessionId);
    }

    @Override public void onPlayCompleted(String sessionId, int extra) {
        for (OnUIPlayListener l : listeners) l.onPlayCompleted(sessionId, extra);
    }

    @Override public void onPlayCompletedFirstTime(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPlayCompletedFirstTime(sessionId);
    }

    @Override public void onPlayCompletedFirstTime(String sessionId, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onPlayCompletedFirstTime(sessionId, params);
    }

    /**
     * Not forwarded; listeners never receive onPlayPrepared from here.
     */
    @Override public void onPlayPrepared(String sessionId) {}

    @Override public void onPlayRelease(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPlayRelease(sessionId);
    }

    @Override public void onBufferedTimeMs(String sessionId, long timeMs) {
        for (OnUIPlayListener l : listeners) l.onBufferedTimeMs(sessionId, timeMs);
    }

    @Override public void onBufferedPercent(String key, long totalBytes, int percent) {
        for (OnUIPlayListener l : listeners) l.onBufferedPercent(key, totalBytes, percent);
    }

    /**
     * Session-less overload dropped; listeners receive only the buffering overloads that take a
     * session id.
     */
    @Override public void onBuffering(boolean buffering) {}

    @Override public void onBuffering(String sessionId, boolean buffering) {
        for (OnUIPlayListener l : listeners) l.onBuffering(sessionId, buffering);
    }

    @Override public void onBuffering(String sessionId, boolean buffering, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onBuffering(sessionId, buffering, params);
    }

    /**
     * Dropped like onBuffering(boolean); only the session-id overloads below reach listeners.
     */
    @Override public void onDecoderBuffering(boolean buffering) {}

    @Override public void onDecoderBuffering(String sessionId, boolean buffering) {
        for (OnUIPlayListener l : listeners) l.onDecoderBuffering(sessionId, buffering);
    }

    @Override public void onDecoderBuffering(String sessionId, boolean buffering, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onDecoderBuffering(sessionId, buffering, params);
    }

    /**
     * No onRenderReady call reaches listeners.
     */
    @Override public void onRenderReady(PlaySessionParams params) {}

    @Override public void onRenderFirstFrameFromResume(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onRenderFirstFrameFromResume(sessionId);
    }

    /**
     * Dropped; only the overload that also takes a session id is forwarded.
     */
    @Override public void onRenderFirstFrame(CacheInfo info) {}

    @Override public void onRenderFirstFrame(String sessionId, CacheInfo info) {
        for (OnUIPlayListener l : listeners) l.onRenderFirstFrame(sessionId, info);
    }

    /**
     * Live first-frame callbacks stop here and are never forwarded.
     */
    @Override public void onLiveRenderFirstFrame(String sessionId, CacheInfo info) {}

    @Override public void onCompleteLoaded(String sessionId, boolean loaded) {
        for (OnUIPlayListener l : listeners) l.onCompleteLoaded(sessionId, loaded);
    }

    @Override public void onSeekStart(String sessionId, int position, float progress) {
        for (OnUIPlayListener l : listeners) l.onSeekStart(sessionId, position, progress);
    }

    @Override public void onSeekEnd(String sessionId, boolean success) {
        for (OnUIPlayListener l : listeners) l.onSeekEnd(sessionId, success);
    }

    /**
     * The float overload is dropped; listeners get position and duration through the overload
     * below.
     */
    @Override public void onPlayProgressChange(float progress) {}

    @Override public void onPlayProgressChange(String sessionId, long position, long duration) {
        for (OnUIPlayListener l : listeners) l.onPlayProgressChange(sessionId, position, duration);
    }

    @Override public void onPreRenderSessionMissed(String sessionId) {
        for (OnUIPlayListener l : listeners) l.onPreRenderSessionMissed(sessionId);
    }

    /**
     * Forwarded even though it has no session id. The same metrics map object goes to every
     * listener, so a change by one is seen by the next.
     */
    @Override public void onFrameAboutToBeRendered(int width, long timestamp, long duration, Map<Integer, String> metrics) {
        for (OnUIPlayListener l : listeners) l.onFrameAboutToBeRendered(width, timestamp, duration, metrics);
    }

    @Override public void onVideoSizeChanged(String sessionId, int width, int height) {
        for (OnUIPlayListener l : listeners) l.onVideoSizeChanged(sessionId, width, height);
    }

    /**
     * Dropped; only the overloads taking a session id reach listeners.
     */
    @Override public void onPlayFailed(PlayError error) {}

    @Override public void onPlayFailed(String sessionId, PlayError error) {
        for (OnUIPlayListener l : listeners) l.onPlayFailed(sessionId, error);
    }

    @Override public void onPlayFailed(String sessionId, PlayError error, PlaySessionParams params) {
        for (OnUIPlayListener l : listeners) l.onPlayFailed(sessionId, error, params);
    }

    /**
     * Dropped; listeners see retries only through the session-id overload.
     */
    @Override public void onRetryOnError(PlayError error) {}

    @Override public void onRetryOnError(String sessionId, PlayError error) {
        for (OnUIPlayListener l : listeners) l.onRetryOnError(sessionId, error);
    }

    @Override public void onVideoBitrateChanged(String sessionId, BitrateInfo info, int mode) {
        for (OnUIPlayListener l : listeners) l.onVideoBitrateChanged(sessionId, info, mode);
    }

    @Override public void onSpeedChanged(String sessionId, float speed) {
        for (OnUIPlayListener l : listeners) l.onSpeedChanged(sessionId, speed);
    }

    /**
     * Loop counts are not forwarded.
     */
    @Override public void onLoopPlay(String sessionId, int count) {}

    @Override public void onMaskInfoCallback(String sessionId, MaskInfo maskInfo) {
        for (OnUIPlayListener l : listeners) l.onMaskInfoCallback(sessionId, maskInfo);
    }

    // Not supported: always throws.
    @Override public OnUIPlayListener getWrapperedListener() {
        throw new RuntimeException("");
    }
}
