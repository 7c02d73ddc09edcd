package app.feed;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import org.json.JSONObject;

/** A video player: its source, surface, listeners and playback controls. */
public interface Player {
    <T> T execute(PlayerCommandTask<T> callable);
    PlayerInfo getPlayerInfo();
    String getPlayUrl();
    boolean hasListener();
    boolean isPlaying();
    boolean isPrepared();
    boolean isSeekable();
    float getFloatOption(int option);
    int getVideoWidth();
    long getCurrentPosition();
    long getDuration();
    void onActivityResume();
    void onRelease();
    void onSurfaceChanged();
    void onSurfaceDestroyed();
    void pause();
    void play(EventPayload model);
    void playPreload(EventPayload source);
    void prepare();
    void release();
    void reset();
    void resetVideoIndex();
    void resume();
    void sendPlayEvent();
    void setBufferListener(MessageTask iBufferListener);
    void setCropParam(boolean isOpen, Bundle cropParma);
    /** The selector that picks the player each video is decoded with. */
    void setConfig(DecoderSelectorBase decoderSelector);
    void setDataSource(ProfileMarker pm);
    void setExtraInfo(Bundle extra);
    void setLooping(boolean looping);
    void setMute(boolean mute);
    void setNetworkConfig(ProfileStateMarker networkConfig);
    void setOptionInt(int value);
    void setPlayUrl(String url);
    void setPlaybackSpeed(float speed);
    void setPlayerCallback(PlayInfo playerCallback);
    void setPlayerEvent(ProfileTagMarker profileTagMarker);
    void setPlayerHook(PlayerHook hook);
    void setPlayerListener(ConfigHolder listener);
    void setPlayerOption(int arg1, JSONObject obj);
    void setPlayerSettings(LogSource logSource);
    void setRenderListener(PlayerRenderListener renderConfig2);
    void setScaleType(int scaleType);
    void setStartPosition(int arg2);
    void setSurface(Surface surface);
    void setSurfaceEvent(PlayerSource src);
    void setSurfaceHolder(SurfaceHolder surfaceHolder);
    void setSurfaceWithDelay(Surface surface);
    void setTextureLayoutParam(int scaleType, Bundle extra);
    void setUIPlayListener(OnUIPlayListener listener);
    void setVideoSize(int width, int height);
    void setVideoSizeListener(EventBatchSink videoSizeListener);
    void setVolume(float volume);
    void setVolume(float volume, float f2);
    void startDelayed();
    void stop();

    // The same calls under the names some callers give them.

    default PlayerInfo getInfo() {
        return getPlayerInfo();
    }

    /** 1 while playing, else 0. */
    default int getPlaybackState() {
        return isPlaying() ? 1 : 0;
    }

    default boolean isReady() {
        return isPrepared();
    }

    default void setEventSender(EventBatchSink sender) {
        setVideoSizeListener(sender);
    }

    default void setNetworkHook(ProfileStateMarker hook) {
        setNetworkConfig(hook);
    }

    default void setOnUIPlayListener(OnUIPlayListener listener) {
        setUIPlayListener(listener);
    }

    /** SimPlayerBase's config holder: the player's only ConfigHolder setter. */
    default void setConfigHolder(ConfigHolder holder) {
        setPlayerListener(holder);
    }

    /** SimPlayerBase's stat listener: the callback handed on with each play and preload. */
    default void setPlayerListener(PlayInfo listener) {
        setPlayerCallback(listener);
    }

    /** SimPlayerController's player listener: the player's only MessageTask listener setter. */
    default void setPlayerListener(MessageTask listener) {
        setBufferListener(listener);
    }

    /** SimPlayerBase.prepare's finished model: played on the player's current session. */
    default void setSource(EventPayload model) {
        play(model);
    }

    default void setVolumes(float left, float right) {
        setVolume(left, right);
    }

    default void setVolumeRaw(float volume) {
        setVolume(volume);
    }

    default void setSilent(boolean silent) {
        setMute(silent);
    }

    default void setSurfaceDirect(Surface surface) {
        setSurface(surface);
    }

    default void pauseInternal() {
        pause();
    }

    default void stopInternal() {
        stop();
    }

    default void releaseInternal() {
        release();
    }

    default void startPlay() {
        resume();
    }

    /** Plays the given url from its start. */
    default void playSource(String url) {
        setPlayUrl(url);
        prepare();
        resume();
    }
}
