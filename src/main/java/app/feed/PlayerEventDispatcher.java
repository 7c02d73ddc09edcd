/*
 * Fans each playback callback out to a primary listener and then to every listener in a shared
 * list, after first handing selected events to narrower side listeners (stats, buffer, video
 * stream) through their own method names. For every event the order is side listener, then
 * mainListener, then the list in insertion order; a null single-listener field is skipped. Error
 * events are reshaped on the way: onEngineEventSimple is routed through onEngineError, and list
 * listeners receive errors only as onEngineEventSimple. Nothing is caught, so an exception thrown
 * by one listener stops delivery to every listener after it.
 */
package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerEventDispatcher implements PlaybackCallback {

    /**
     * Called for every event after any side listener and before the list; when null it is skipped.
     * The field is public, so owners assign it directly.
     */
    public PlaybackCallback mainListener;
    /**
     * Receives only status, play, pause, buffering, stop, error code and one-argument playback
     * info, each through its own method; on play the engine is not passed on.
     */
    public EngineListener statsListener;
    /**
     * Receives the playback state and, from onPlayerError, only the reconnect count.
     */
    public BufferListener bufferListener;
    /**
     * Copy-on-write, so a listener may add or remove entries, itself included, during a dispatch
     * without a ConcurrentModificationException. Each loop walks the array as it was when the loop
     * began, so a listener added mid-dispatch first hears the next event.
     */
    public final CopyOnWriteArrayList<PlaybackCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Sees only bitrate changes, and sees them before mainListener.
     */
    public VideoStreamListener videoStreamListener;

    /**
     * statsListener gets the code through onStatus first, then mainListener and the list get the
     * same code.
     */
    @Override
    public final void onStatusChanged(int i) {
        if (statsListener != null) {
            statsListener.onStatus(i);
        }
        if (mainListener != null) {
            mainListener.onStatusChanged(i);
        }
        for (PlaybackCallback callback : listeners) {
            callback.onStatusChanged(i);
        }
    }

    @Override
    public final void onStateChanged(int playbackState) {

        if (bufferListener != null) {
            bufferListener.onBufferState(playbackState);
        }

        if (mainListener != null) {
            mainListener.onStateChanged(playbackState);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onStateChanged(playbackState);
        }
    }

    @Override
    public final void onProgressChanged(int current, int total) {

        if (mainListener != null) {
            mainListener.onProgressChanged(current, total);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onProgressChanged(current, total);
        }
    }

    @Override
    public final void onLoadingChanged(int loadProgress) {
        if (mainListener != null) {
            mainListener.onLoadingChanged(loadProgress);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onLoadingChanged(loadProgress);
        }
    }

    @Override
    public final void onEngineProgress(TTVideoEngine engine, int i) {
        if (mainListener != null) {
            mainListener.onEngineProgress(engine, i);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineProgress(engine, i);
        }
    }

    /**
     * Reuses onEngineError with a null EngineError so the stats listener also sees the code.
     * Example: onEngineEventSimple(e, 5) yields statsListener.onEvent(5),
     * mainListener.onEngineError(e, 5, null), mainListener.onEngineEventSimple(e, 5), then
     * onEngineEventSimple(e, 5) on each list entry.
     */
    @Override
    public final void onEngineEventSimple(TTVideoEngine engine, int i) {
        onEngineError(engine, i, null);
    }

    @Override
    public final void onEngineSeek(TTVideoEngine engine, int i) {
        if (mainListener != null) {
            mainListener.onEngineSeek(engine, i);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineSeek(engine, i);
        }
    }

    /**
     * Separate from the three-argument overload below; neither calls the other, so a listener that
     * wants both must implement both.
     */
    @Override
    public final void onEngineEvent(TTVideoEngine engine, int code) {
        if (mainListener != null) {
            mainListener.onEngineEvent(engine, code);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineEvent(engine, code);
        }
    }

    @Override
    public final void onEngineEvent(TTVideoEngine engine, int code, int msg) {
        if (mainListener != null) {
            mainListener.onEngineEvent(engine, code, msg);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineEvent(engine, code, msg);
        }
    }

    @Override
    public final void onEnginePlay(TTVideoEngine engine) {

        if (statsListener != null) {
            statsListener.onPlay();
        }

        if (mainListener != null) {
            mainListener.onEnginePlay(engine);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEnginePlay(engine);
        }
    }

    @Override
    public final void onEnginePause(TTVideoEngine engine) {

        if (statsListener != null) {
            statsListener.onPause(engine);
        }

        if (mainListener != null) {
            mainListener.onEnginePause(engine);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEnginePause(engine);
        }
    }

    @Override
    public final void onEngineBuffering(TTVideoEngine engine, int bufferAt) {

        if (statsListener != null) {
            statsListener.onBuffering(bufferAt);
        }

        if (mainListener != null) {
            mainListener.onEngineBuffering(engine, bufferAt);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineBuffering(engine, bufferAt);
        }
    }

    /**
     * The same infoMap reference goes to every listener in turn, so a change one listener makes is
     * seen by those after it.
     */
    @Override
    public final void onEngineStats(TTVideoEngine engine, int playBufferTime, long startDownloadTimeStamp, long downloadSize, Map<Integer, String> infoMap) {
        if (mainListener != null) {
            mainListener.onEngineStats(engine, playBufferTime, startDownloadTimeStamp, downloadSize, infoMap);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineStats(engine, playBufferTime, startDownloadTimeStamp, downloadSize, infoMap);
        }
    }

    @Override
    public final void onEngineFinish(TTVideoEngine engine) {
        if (mainListener != null) {
            mainListener.onEngineFinish(engine);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineFinish(engine);
        }
    }

    @Override
    public final void onEngineStop(TTVideoEngine engine) {

        if (statsListener != null) {
            statsListener.onStop(engine);
        }

        if (mainListener != null) {
            mainListener.onEngineStop(engine);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineStop(engine);
        }
    }

    @Override
    public final void onEngineRetry(TTVideoEngine engine) {
        if (mainListener != null) {
            mainListener.onEngineRetry(engine);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineRetry(engine);
        }
    }

    /**
     * mainListener gets two calls, the full error and then the simple form; list entries get only
     * the simple form and so never see the EngineError object.
     */
    @Override
    public final void onEngineError(TTVideoEngine engine, int error, EngineError msg) {

        if (statsListener != null) {
            statsListener.onEvent(error);
        }

        if (mainListener != null) {
            mainListener.onEngineError(engine, error, msg);
            mainListener.onEngineEventSimple(engine, error);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineEventSimple(engine, error);
        }
    }

    @Override
    public final void onEngineRelease(TTVideoEngine engine) {
        if (mainListener != null) {
            mainListener.onEngineRelease(engine);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineRelease(engine);
        }
    }

    @Override
    public final void onExtraInfo(Map extraInfo) {
        if (mainListener != null) {
            mainListener.onExtraInfo(extraInfo);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onExtraInfo(extraInfo);
        }
    }

    /**
     * Only this one-argument form reaches statsListener; the two-argument overload below skips it.
     */
    @Override
    public final void onPlaybackInfo(ErrorEvent error) {

        if (statsListener != null) {
            statsListener.onErrorEvent(error);
        }

        if (mainListener != null) {
            mainListener.onPlaybackInfo(error);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onPlaybackInfo(error);
        }
    }

    @Override
    public final void onPlaybackInfo(ErrorEvent event, String buffer) {
        if (mainListener != null) {
            mainListener.onPlaybackInfo(event, buffer);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onPlaybackInfo(event, buffer);
        }
    }

    /**
     * bufferListener is given reconnectCount alone; errCode and retryCount reach only mainListener
     * and the list.
     */
    @Override
    public final void onPlayerError(int reconnectCount, int errCode, int retryCount) {

        if (bufferListener != null) {
            bufferListener.onBufferProgress(reconnectCount);
        }

        if (mainListener != null) {
            mainListener.onPlayerError(reconnectCount, errCode, retryCount);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onPlayerError(reconnectCount, errCode, retryCount);
        }
    }

    @Override
    public final void onEngineCreate(TTVideoEngine engine) {
        if (mainListener != null) {
            mainListener.onEngineCreate(engine);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineCreate(engine);
        }
    }

    @Override
    public final void onEngineStart(TTVideoEngine engine) {
        if (mainListener != null) {
            mainListener.onEngineStart(engine);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onEngineStart(engine);
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        if (mainListener != null) {
            mainListener.onVideoSizeChanged(width, height);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public final void onVideoStreamBitrateChanged(VideoStreamInfo streamInfo, int type) {
        if (videoStreamListener != null) {
            videoStreamListener.onVideoStreamBitrateChanged(streamInfo, type);
        }

        if (mainListener != null) {
            mainListener.onVideoStreamBitrateChanged(streamInfo, type);
        }

        for (PlaybackCallback listener : listeners) {
            listener.onVideoStreamBitrateChanged(streamInfo, type);
        }
    }
}
