/*
 * Implements Player by forwarding each call to the PlaySession that the PlayerController currently
 * exposes, held in innerPlayer. Most setters either post a numbered Message to that session's
 * messageHandler or call its core directly, and do nothing while no session exists. Listeners,
 * settings, the surface and the buffer task are also kept in fields so that play() and prepare()
 * can push them into a session obtained later. reset() drops the session and these stored values
 * together. The controller type is chosen once, in the constructor, from an experiment flag.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 播放器的委托实现。
 *
 * <p>在 PlayerController 与当前 PlaySession 之间转发调用，同时缓存
 * Surface/Listener/配置，待会话创建后再注入。
 */
public class PlaySessionPlayerDelegate implements Player {

    /**
     * Held weakly so this delegate does not keep the UI listener reachable; play() passes null to
     * the controller once it has been collected.
     */
    public WeakReference<OnUIPlayListener> listenerRef;
    /**
     * Handed to the controller by play() and playPreload() and used by play() to record remote
     * URLs; reset() leaves it set.
     */
    public PlayInfo playerCallback;
    public EventBatchSink videoSizeListener;
    public MessageTask bufferListener;
    public LogSource playerSettings;
    public ConfigHolder playerListener;
    /**
     * Pending surface: play() applies it to a newly obtained session and then clears it, so it is
     * applied only once.
     */
    public Surface surface;
    /**
     * Session currently driven by this delegate: null before play() or prepare() and again after
     * reset(), which is why nearly every method checks it first.
     */
    public PlaySession innerPlayer;
    /**
     * Assigned once, in the constructor, to either a pre-render manager or a plain session owner.
     */
    public PlayerController playerFacade;
    /** The decoder selector handed in by setConfig; kept for the player that decodes. */
    public DecoderSelectorBase decoderSelector;

    public PlaySessionPlayerDelegate(DecodeOptions decodeOptions, PlaySessionConfig config) {
        // The flag is read only when the delegate is built, so a later change does not switch an
        // existing delegate's controller.
        if ((Boolean) PlayerExperimentConfigProvider.preRenderEnabled.getValue()) {
            this.playerFacade = new PreRenderSessionManager(decodeOptions, config);
        } else {
            this.playerFacade = new SessionOwner(decodeOptions, config);
        }
    }

    @Override
    public final int getVideoWidth() {
        // Reports 0 while no session is attached; resetVideoIndex() zeroes this same core field.
        return innerPlayer != null ? innerPlayer.core.videoWidth : 0;
    }

    /**
     * Dispatches by task type: OptionGroupDefaults pauses the controller and runs the task on the
     * calling thread, IntegerValueSlot runs on every session in the controller's list and then
     * once more locally, and any other task runs on the current session, or locally when there is
     * none.
     */
    @Override
    public final <T> T execute(PlayerCommandTask<T> callable) {
        if (callable instanceof OptionGroupDefaults) {
            playerFacade.pause();
            return callable.get();
        }
        // The results of the per-session runTask calls are discarded; the caller receives only the
        // locally computed callable.get().
        if (callable instanceof IntegerValueSlot) {
            if (playerFacade != null && playerFacade.getPlayerList() != null &&
                    playerFacade.getPlayerList().size() > 0) {
                for (PlaySession session : playerFacade.getPlayerList()) {
                    session.runTask(callable);
                }
            }
            return callable.get();
        }
        PlaySession session = innerPlayer;
        if (session != null) {
            return (T) session.runTask(callable);
        }
        // With no current session the task runs on the caller's thread.
        return callable.get();
    }

    /**
     * Posted asynchronously as message 11 with the volume boxed; unlike the two-argument form it
     * leaves the controller's mute state alone.
     */
    @Override
    public final void setVolume(final float volume) {
        if (innerPlayer != null) {
            innerPlayer.messageHandler.obtainMessage(11, volume).sendToTarget();
        }
    }

    /**
     * Mutes the controller only when both volumes are zero or below, so (0, 0.5) keeps it unmuted;
     * the session still receives the raw values either way.
     */
    @Override
    public final void setVolume(final float volume, float f2) {
        if (playerFacade != null) {
            if (volume <= 0.0f && f2 <= 0.0f) {
                playerFacade.setMuted(true);
            } else {
                playerFacade.setMuted(false);
            }
        }
        if (innerPlayer != null) {
            innerPlayer.setVolume(volume, f2);
        }
    }

    @Override
    public final void setVideoSize(final int width, final int height) {
        // Width and height travel boxed in a Pair as message 13.
        if (innerPlayer != null) {
            innerPlayer.messageHandler.obtainMessage(
                    13, new Pair<Integer, Integer>(width, height)).sendToTarget();
        }
    }

    /**
     * A caller-supplied Bundle is reused, so texture_layout_param is written into the caller's own
     * object; a new Bundle is created only for null.
     */
    @Override
    public final void setTextureLayoutParam(final int scaleType, final Bundle extra) {
        if (innerPlayer != null && innerPlayer.core != null) {
            final Message message = new Message();
            message.what = 24;
            Bundle bundle = extra;
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt("texture_layout_param", scaleType);
            message.obj = bundle;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    @Override
    public final void setPlayerOption(int arg1, JSONObject obj) {
        if (innerPlayer != null && innerPlayer.core != null) {
            Message message = new Message();
            message.what = 18;
            // Message 18 is shared by three setters and told apart by arg1: setOptionInt uses 0,
            // setLooping 1 and setPlayerOption 3, with the payload in arg2.
            message.arg1 = 3;
            message.arg2 = arg1;
            message.obj = obj;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    /**
     * Shares message 22 with setStartPosition, which uses arg1 0 and the position in arg2 instead
     * of arg1 2 and an object.
     */
    @Override
    public final void setDataSource(ProfileMarker pm) {
        if (innerPlayer != null && innerPlayer.core != null) {
            Message message = new Message();
            message.what = 22;
            message.arg1 = 2;
            message.obj = pm;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    @Override
    public final void setPlayerEvent(ProfileTagMarker profileTagMarker) {
        if (innerPlayer != null && innerPlayer.core != null) {
            Message message = new Message();
            message.what = 26;
            message.obj = profileTagMarker;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    /**
     * Stored so play() can reapply it to the next session, and applied at once when a session
     * already exists.
     */
    @Override
    public final void setPlayerSettings(LogSource logSource) {
        this.playerSettings = logSource;
        if (innerPlayer != null) {
            innerPlayer.setPrepareCallback(logSource);
        }
    }

    /**
     * Writes to the ProfileHolder singleton, so the setting is process-wide rather than tied to
     * this delegate.
     */
    @Override
    public final void setNetworkConfig(ProfileStateMarker networkConfig) {
        ProfileHolder.instance.state = networkConfig;
    }

    /**
     * Only stores the selector; nothing is forwarded to the controller or the session.
     */
    @Override
    public final void setConfig(DecoderSelectorBase decoderSelector) {
        this.decoderSelector = decoderSelector;
    }

    /**
     * Same store-then-apply pattern as setPlayerSettings; prepare() also reapplies this listener
     * before starting.
     */
    @Override
    public final void setPlayerListener(ConfigHolder listener) {
        this.playerListener = listener;
        if (innerPlayer != null) {
            innerPlayer.setConfig(listener);
        }
    }

    @Override
    public void setPlayerHook(PlayerHook hook) {
    }

    @Override
    public final void setRenderListener(PlayerRenderListener renderConfig2) {
        // The controller is updated first, then the current session's core receives the same
        // config directly.
        playerFacade.setConfig(renderConfig2);
        if (innerPlayer != null) {
            innerPlayer.core.config = renderConfig2;
        }
    }

    @Override
    public final void setPlayerCallback(PlayInfo playerCallback) {
        this.playerCallback = playerCallback;
    }

    /**
     * The current session gets the task before the field changes; play() resends the stored task
     * to each session it adopts.
     */
    @Override
    public final void setBufferListener(MessageTask iBufferListener) {
        if (innerPlayer != null) {
            innerPlayer.sendMessageTask(iBufferListener);
        }
        this.bufferListener = iBufferListener;
    }

    @Override
    public void setScaleType(int scaleType) {
    }

    /**
     * Stored for replay by play() and applied now when a session exists.
     */
    @Override
    public final void setVideoSizeListener(EventBatchSink videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
        if (innerPlayer != null) {
            innerPlayer.setSurfaceConfig(videoSizeListener);
        }
    }

    @Override
    public final void setSurfaceEvent(PlayerSource src) {
        if (innerPlayer != null) {
            innerPlayer.messageHandler.obtainMessage(25, src).sendToTarget();
        }
    }

    /**
     * Needs both a model and a controller; otherwise it takes the report path and leaves
     * innerPlayer unchanged.
     */
    @Override
    public final void play(EventPayload model) {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        if (model != null && playerFacade != null) {
            // Only non-local items are recorded, with code 5 and the current time, and only when a
            // callback and a non-empty URL are both present.
            if (!model.isLocal) {
                PlayInfo cb = playerCallback;
                String url = model.playUrl;
                if (cb != null && !TextUtils.isEmpty(url)) {
                    cb.record(url, 5, System.currentTimeMillis());
                }
            }
            // At trace level 2 the whole call stack, one frame per line, is stored on the model
            // before it is played.
            if (PlayerExperimentConfigProvider.traceLevel() == 2) {
                StackTraceElement[] st = Thread.currentThread().getStackTrace();
                if (st.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (StackTraceElement el : st) {
                        sb.append(el.toString());
                        sb.append("\n");
                    }
                    model.stackTrace = sb.toString();
                }
            }
            OnUIPlayListener listener = null;
            if (listenerRef != null) {
                listener = listenerRef.get();
            }
            // The pending surface is attached to the model only under this flag; it is still
            // applied to the adopted session below.
            if (PlayerItemConfig.flags.attachSurface()) {
                model.surface = surface;
            }
            // After the controller plays, the delegate adopts whichever session the controller
            // reports as current and replays the stored state onto it in this order: listener,
            // surface, size listener, settings, buffer task.
            playerFacade.playWithListener(model, listener, playerCallback);
            innerPlayer = playerFacade.getCurrentPlayer();
            if (innerPlayer != null) {
                if (playerListener != null) {
                    innerPlayer.setConfig(playerListener);
                }
                if (surface != null) {
                    innerPlayer.setSurface(surface);
                    surface = null;
                }
                if (videoSizeListener != null) {
                    innerPlayer.setSurfaceConfig(videoSizeListener);
                }
                if (playerSettings != null) {
                    innerPlayer.setPrepareCallback(playerSettings);
                }
                if (bufferListener != null) {
                    innerPlayer.sendMessageTask(bufferListener);
                }
            }
            return;
        }
        // error path
        new ArgumentError();
        Object[] args = {model, playerFacade};
        PlayerKitAppContext.report();
        PlayerKitAppContext.report();
    }

    @Override
    public final void setExtraInfo(Bundle extra) {
        if (innerPlayer != null && innerPlayer.core != null) {
            Message message = new Message();
            message.what = 27;
            message.obj = extra;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    /**
     * The surface is always stored for the next play(); when deferSurface is on it is not applied
     * to the current session now.
     */
    @Override
    public final void setSurface(final Surface surface) {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        this.surface = surface;
        if (innerPlayer != null && !(Boolean) PlayerExperimentConfigProvider.deferSurface.getValue()) {
            innerPlayer.setSurface(surface);
        }
    }

    /**
     * Unlike setSurface, the holder is not stored, so it is not applied to a session obtained
     * later.
     */
    @Override
    public final void setSurfaceHolder(final SurfaceHolder surfaceHolder) {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        if (innerPlayer != null) {
            innerPlayer.messageHandler.obtainMessage(14, surfaceHolder).sendToTarget();
        }
    }

    /**
     * The session receives the listener directly, while this delegate keeps only a weak reference
     * for later play() calls.
     */
    @Override
    public final void setUIPlayListener(final OnUIPlayListener listener) {
        if (innerPlayer != null) {
            innerPlayer.setListener(listener);
        }
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Releases the controller, then posts message 4 carrying the URL; resume() posts the same
     * message code without an object.
     */
    @Override
    public final void setPlayUrl(final String url) {
        if (PlayerExperimentConfigProvider.traceEnabled()) {
            Thread.currentThread().getStackTrace();
        }
        if (playerFacade != null) {
            playerFacade.release();
        }
        if (innerPlayer != null) {
            innerPlayer.messageHandler.obtainMessage(4, url).sendToTarget();
        }
    }

    @Override
    public final void setMute(boolean mute) {
        if (innerPlayer != null) {
            innerPlayer.core.setMuted(mute);
        }
    }

    /**
     * Same Bundle handling as setTextureLayoutParam, writing crop_param_open and sending message
     * 23.
     */
    @Override
    public final void setCropParam(boolean isOpen, Bundle cropParma) {
        if (innerPlayer != null && innerPlayer.core != null) {
            final Message message = new Message();
            message.what = 23;
            Bundle bundle = cropParma;
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("crop_param_open", isOpen);
            message.obj = bundle;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    @Override
    public final float getFloatOption(int option) {
        if (innerPlayer != null) {
            return innerPlayer.core.getFloatOption(option);
        }
        return 0.0f;
    }

    /**
     * Without a current session it asks the controller for its next one and returns silently when
     * there is none; only the stored listener is reapplied before the session is started.
     */
    @Override
    public final void prepare() {
        if (innerPlayer == null) {
            innerPlayer = playerFacade.getNextPlayer();
            if (innerPlayer == null) {
                return;
            }
        }
        if (playerListener != null) {
            innerPlayer.setConfig(playerListener);
        }
        innerPlayer.sendStart();
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        if (innerPlayer != null) {
            innerPlayer.core.setPlaybackSpeed(speed);
        }
    }

    /**
     * Passes the source straight to the controller, choosing play or prepare by its autoPlay flag;
     * unlike play(), innerPlayer is not updated here.
     */
    @Override
    public final void playPreload(EventPayload source) {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        if (source != null && playerFacade != null) {
            if (source.autoPlay) {
                playerFacade.play(source, playerCallback);
            } else {
                playerFacade.prepare(source, playerCallback);
            }
            return;
        }
        new ArgumentError();
        Object[] args = {source, playerFacade};
        PlayerKitAppContext.report();
        PlayerKitAppContext.report();
    }

    @Override
    public final void setSurfaceWithDelay(Surface surface) {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        // Returns early without storing the surface, so nothing is kept when no session exists.
        if (this.innerPlayer == null) {
            return;
        }
        // Both branches post message 15 with the surface; when the flag is off the core is also
        // given the surface directly before the message is posted.
        boolean useDelay = PlayerExperimentConfigProvider.useDelayedSurface();
        if (useDelay) {
            this.innerPlayer.messageHandler.obtainMessage(15, surface).sendToTarget();
        } else {
            this.innerPlayer.core.setSurfaceWithDelay(surface);
            this.innerPlayer.messageHandler.obtainMessage(15, surface).sendToTarget();
        }
    }

    @Override
    public final void setLooping(boolean looping) {
        if (innerPlayer != null && innerPlayer.core != null) {
            final Message message = new Message();
            message.what = 18;
            message.arg1 = 1;
            message.arg2 = looping ? 1 : 0;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    /**
     * Posts empty message 8 to the current session; nothing happens without one.
     */
    @Override
    public final void sendPlayEvent() {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        if (innerPlayer != null) {
            innerPlayer.messageHandler.sendEmptyMessage(8);
        }
    }

    @Override
    public final void setOptionInt(int value) {
        if (innerPlayer != null && innerPlayer.core != null) {
            Message message = new Message();
            message.what = 18;
            message.arg1 = 0;
            message.arg2 = value;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    /**
     * Releases the controller and then posts message 3; innerPlayer stays set afterwards.
     */
    @Override
    public final void stop() {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        if (playerFacade != null) {
            playerFacade.release();
        }
        if (innerPlayer != null) {
            innerPlayer.messageHandler.sendEmptyMessage(3);
        }
    }

    @Override
    public final void setStartPosition(int arg2) {
        if (innerPlayer != null && innerPlayer.core != null) {
            Message message = new Message();
            message.what = 22;
            message.arg1 = 0;
            message.arg2 = arg2;
            innerPlayer.messageHandler.sendMessage(message);
        }
    }

    /**
     * Stops only the current session; the controller and the stored fields are left as they are,
     * unlike reset().
     */
    @Override
    public final void release() {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        if (innerPlayer != null) {
            innerPlayer.stop();
        }
    }

    @Override
    public void onRelease() {
    }

    /**
     * Posts empty message 5 to the current session and does nothing without one.
     */
    @Override
    public final void pause() {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        if (innerPlayer != null) {
            boolean stack = PlayerExperimentConfigProvider.logStackTrace();
            if (stack) {
                Log.getStackTraceString(new Throwable());
            }
            innerPlayer.messageHandler.sendEmptyMessage(5);
        }
    }

    /**
     * Restarts codec work on the controller, then drops the session, the pending surface and the
     * four stored listeners and settings; playerCallback, listenerRef and decoderSelector survive
     * into the next play().
     */
    @Override
    public final void reset() {
        if (PlayerExperimentConfigProvider.traceEnabled()) {
            Thread.currentThread().getStackTrace();
        }
        playerFacade.startCodecWork();
        innerPlayer = null;
        surface = null;
        videoSizeListener = null;
        playerSettings = null;
        playerListener = null;
        bufferListener = null;
    }

    /**
     * Releases the controller, then posts message 4 without a URL to the session.
     */
    @Override
    public final void resume() {
        boolean traceOn = PlayerExperimentConfigProvider.traceEnabled();
        if (traceOn) {
            Thread.currentThread().getStackTrace();
        }
        if (playerFacade != null) {
            playerFacade.release();
        }
        if (innerPlayer != null) {
            innerPlayer.messageHandler.obtainMessage(4).sendToTarget();
        }
    }

    /**
     * These getters return 0, false or null while no session is attached instead of failing.
     */
    @Override
    public final long getCurrentPosition() {
        return innerPlayer != null ? innerPlayer.core.getCurrentPosition() : 0;
    }

    @Override
    public final long getDuration() {
        return innerPlayer != null ? innerPlayer.core.getDuration() : 0;
    }

    @Override
    public final boolean isPlaying() {
        return innerPlayer != null && innerPlayer.core.isPlaying();
    }

    @Override
    public final boolean isPrepared() {
        return innerPlayer != null && innerPlayer.core.isPrepared();
    }

    /**
     * Posts message 19 when a session exists; the controller is resumed only when resetOnRelease
     * is on, and that step runs even without a session.
     */
    @Override
    public final void onActivityResume() {
        if (innerPlayer != null) {
            boolean stack = PlayerExperimentConfigProvider.logStackTrace();
            if (stack) {
                Log.getStackTraceString(new Throwable());
            }
            innerPlayer.messageHandler.obtainMessage(19).sendToTarget();
        }
        if ((Boolean) PlayerExperimentConfigProvider.resetOnRelease.getValue()) {
            playerFacade.resume();
        }
    }

    @Override
    public final String getPlayUrl() {
        return innerPlayer != null ? innerPlayer.core.getPlayUrl() : null;
    }

    /**
     * Checks the session's listener first and falls back to the weakly held one; either counts
     * only when it wraps a non-null inner listener.
     */
    @Override
    public final boolean hasListener() {
        if (innerPlayer != null && innerPlayer.getListener() != null &&
                innerPlayer.getListener().getWrapperedListener() != null) {
            return true;
        }
        return listenerRef != null && listenerRef.get() != null &&
                listenerRef.get().getWrapperedListener() != null;
    }

    /**
     * Only zeroes the core's videoWidth, which getVideoWidth() then reports as 0.
     */
    @Override
    public final void resetVideoIndex() {
        if (innerPlayer != null) {
            innerPlayer.core.videoWidth = 0;
        }
    }

    /**
     * With main-thread play on, a task is posted without checking release state; otherwise message
     * 12 is sent only while the session is neither released nor releasing, after stamping lastTime
     * on its handler.
     */
    @Override
    public final void startDelayed() {
        if (innerPlayer != null) {
            boolean mainThreadPlay = PlayerExperimentConfigProvider.useMainThreadPlay();
            if (mainThreadPlay) {
                BlockingMainThreadExecutor.INS.post(
                        new ARunnableS2S0100000_1(innerPlayer, 288));
            } else if (!innerPlayer.isReleased && !innerPlayer.isReleasing) {
                final PlayHandler handler = innerPlayer.messageHandler;
                handler.lastTime = PlayHandler.now();
                long delay = 0;
                boolean useDelay = (Boolean) PlayerExperimentConfigProvider.delayPlayTask.getValue();
                if (useDelay) {
                    delay = handler.lastTime;
                }
                handler.sendEmptyMessageDelayed(12, delay);
            }
        }
    }

    /**
     * Cancels pending session work but keeps the session attached.
     */
    @Override
    public final void onSurfaceDestroyed() {
        if (innerPlayer != null) {
            innerPlayer.cancelPending();
        }
    }

    @Override
    public final void onSurfaceChanged() {
    }

    /**
     * Null when either the session or its core is missing.
     */
    @Override
    public final PlayerInfo getPlayerInfo() {
        return (innerPlayer != null && innerPlayer.core != null) ?
                innerPlayer.core.getPlayerInfo() : null;
    }

    /**
     * Refreshes the core's seekable state as a side effect; the return value is always false.
     */
    @Override
    public final boolean isSeekable() {
        if (innerPlayer != null) {
            innerPlayer.core.refreshSeekable();
        }
        return false;
    }
}
