package com.ss.ttm.player;

/**
 * Lets the app decide for the engine's player when buffered media is enough to start or resume
 * playback, and which codec, filter and track stacks it uses.
 */
public abstract class LoadControl {
    public abstract boolean shouldStartPlayback(long bufferedDuration, float playSpeed, boolean onRebuffering);

    public abstract int onCodecStackSelected(int type);

    public abstract int onFilterStackSelected(int type);

    public abstract int onTrackSelected(int type);
}
