package app.feed;

import android.view.Surface;

import java.util.Map;

/**
 * Player controls covering lifecycle, surface binding, options and cache, plus the StatsProvider
 * methods.
 */
public interface PlaybackControl2 extends StatsProvider {
    void bindSurface(Surface surface);

    void cancelBuffering();

    void checkReady();

    void clearCache();

    void configure(Map<String, Object> map);

    int getBufferedPercent();

    void isMuted();

    void isPrepared();

    void isStalled();

    void pause();

    void play();

    void prepare();

    void release();

    void reset();

    void resume();

    void rewind();

    void setLooping(boolean z);

    void setMuted(boolean z);

    void setOptions(Map<String, Object> map);

    void setSurface(Surface surface);

    void stop();
}
