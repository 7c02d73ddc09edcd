package app.feed;

import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * The player a DecoderSelectorBase picks for a video (DecoderSelector returns a TTVideoPlayer):
 * prepare, play, pause, reset and release its engine, hand it surface, volume, speed, loop and
 * the listeners, and read its state, position and reports.
 */
public interface VideoPlayer {
    /** A float the player answers for the selector (position, speeds, bitrates, ...); -1 when none. */
    float getPlayerFloat(int value);

    void setVolume(float value);

    void setVolumeStereo(float leftVolume, float rightVolume);

    void setLoopRange(int start, int end);

    void setPrepareCallback(PrepareCallback callback);

    void setConfigHolder(ConfigHolder holder);

    /** What hears the player's events; null sets one that does nothing. */
    void setRenderer(TTPlayerEventCallback callback);

    void setQuality(QualityLevel level);

    void setPlayerRequest(PlayerRequest request);

    void setErrorListener(ErrorListener listener);

    void setSurfaceConfig(EventBatchSink config);

    /** Prepares the video model with the play's options. */
    void prepareWithMap(VideoModel videoModel, Map<String, Object> map);

    /** Prepares the video under the play key with the play's options. */
    void prepareWithKey(String playKey, Map<String, Object> map);

    void setSurface(Surface surface);

    void setSurfaceHolder(SurfaceHolder holder);

    void setTag(String str);

    /** Resets the player; forceRelease makes a new engine even when the old one could be kept. */
    void reset(boolean forceRelease);

    void resume();

    void setSpeed(float speed);

    void setAudioMode(int audioMode);

    void setLooping(boolean looping);

    void pause();

    void start();

    void prepareAndPlay();

    float getVideoAspect();

    float getPlaybackSpeed();

    /** Marks that the next engine start is reported as a resume. */
    void markPending();

    boolean canUseNativeSeek();

    boolean isNativeSeekEnabled();

    boolean isPlayingState();

    boolean isFinishedState();

    boolean isPausedState();

    boolean isBuffering();

    void seekToStart();

    boolean isPlayingNow();

    long getCurrentPosition();

    long getDuration();

    String getPlayKey();

    /** The first frame's stats and the play's start time. */
    FirstFrameInfo getFrameStats();

    void releaseEngine();

    Surface getSurfaceFrame();

    TTPlayerEventCallback getRenderer();

    Map<String, String> getDebugInfo();

    Map<String, String> getPlayEndInfo();

    Map<String, String> getBlockInfo();

    Map<String, String> getPlayFailInfo();

    Map<String, String> getPlayQualityInfo();

    String getGroupId();

    /** Playback came to its end. */
    void onCompletion(boolean completed);
}
