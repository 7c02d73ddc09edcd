package app.feed;

import kotlin.Pair;

/**
 * Player used by the edit preview: speed, size, timing, render rectangle and readiness.
 */
public interface PreviewPlayer extends FrameDecoder {

    float getPlaybackSpeed();

    Pair<Integer, Integer> getSize();

    long getStartTime();

    long getCurrentPosition();

    long getDuration();

    /** Where the played window ends: its start plus its duration (StickerEventListener.getDuration reads it). */
    default long getEndTime() {
        return getStartTime() + getDuration();
    }

    void setRect(int i, int i2, int i3, int i4);

    boolean isReady();

    /** Control of the player's editor; RecordPanelCallback sends the trims of playable stickers to it. */
    PlayerControl getController();
}
