/*
 * Adapts the player's audio callbacks to an AudioOutput. Open, write and latency queries go to the
 * sink, and their int results pass back unchanged. Close, flush, pause and resume do nothing.
 */
package app.feed;

import com.ss.ttm.player.VoiceTrait;

public final class AudioVoiceTrait extends VoiceTrait {
    public AudioOutput sink;

    public AudioVoiceTrait(AudioOutput sink) {
        super(1, 0, 0L);
        this.sink = sink;
    }

    @Override
    public final int audioOpen(AudioMediaInfo info) {
        return sink.open();
    }

    @Override
    public final int audioWrite(AudioFrameInfo info) {
        return sink.write();
    }

    @Override
    public final int getLatency() {
        return sink.latency();
    }

    @Override
    public final void audioClose() {
    }

    @Override
    public final void audioFlush() {
    }

    @Override
    public final void audioPause() {
    }

    @Override
    public final void audioResume() {
    }
}
