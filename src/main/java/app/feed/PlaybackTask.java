/*
 * Runnable that, when the worker has an audio reader, resets the worker's buffer size and state
 * and starts reader playback at startTimeUs.
 */
package app.feed;

public final class PlaybackTask implements Runnable {
    public AudioDecodeWorker handler;
    public int generation;
    public long startTimeUs;

    public PlaybackTask(AudioDecodeWorker handler, int generation, long startTimeUs) {
        this.handler = handler;
        this.generation = generation;
        this.startTimeUs = startTimeUs;
    }

    @Override
    public final void run() {
        if (this.handler.audioReader != null) {
            // Generation 2 with flipMode 1 gives 4.
            this.handler.bufferSize = this.generation * this.handler.player.flipMode * 2;
            this.handler.state = 0;
            this.handler.audioReader.startPlayBack(null, this.startTimeUs);
        }
    }
}
