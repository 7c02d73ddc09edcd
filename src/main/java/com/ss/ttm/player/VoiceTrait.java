package com.ss.ttm.player;

import app.feed.AudioFrameInfo;
import app.feed.AudioMediaInfo;

/**
 * A trait that takes over the player's audio output: the player opens, writes to, flushes,
 * pauses, resumes and closes it instead of its own sink, and asks it for the output latency.
 */
public abstract class VoiceTrait extends TraitObject {
    public final int type;
    public final int flags;
    public final long handle;

    public VoiceTrait(int type, int flags, long handle) {
        this.type = type;
        this.flags = flags;
        this.handle = handle;
    }

    /** Opens the output for the stream described by info; 0 on success. */
    public abstract int audioOpen(AudioMediaInfo info);

    /** Writes one decoded frame; 0 on success. */
    public abstract int audioWrite(AudioFrameInfo info);

    /** The output latency in milliseconds. */
    public abstract int getLatency();

    public abstract void audioClose();

    public abstract void audioFlush();

    public abstract void audioPause();

    public abstract void audioResume();
}
