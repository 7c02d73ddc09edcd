/*
 * Declares playback operations: seeking, trimming, muting, playing and releasing.
 */
package app.feed;

public interface PlayerControl {
    void seekTo(long seekTo);

    void setTrim(int idx, int startPos, int frameCount);

    void setMuted(boolean isMuted);

    void release();

    void play();
}
