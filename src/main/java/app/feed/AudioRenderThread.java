/*
 * Plays decoded audio frames from the shared EncodeSession context through an Android AudioTrack
 * at 44100 Hz and publishes an estimated playback position to context.lastTimestamp. onPrepare
 * creates and starts the track. onPlay polls frames, writes their bytes and, at most once per 15
 * ms, rebuilds the clock from the track's playback head, averaged over the last ten readings and
 * reduced by the device output latency. Seek and pause reset this estimate, stopTrack sets
 * pendingPlay so the next frame restarts the track, and release frees the track and clears pending
 * events.
 */
package app.feed;

import android.media.AudioTrack;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VESystemUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class AudioRenderThread extends EventThread {
    public EncodeSession context;
    public AudioTrack audioTrack;
    /**
     * Starts at -1; onPrepare sets it to the range start and onSeekTask to the seek time, and a
     * played frame sets it only while it is still negative.
     */
    public long startPts = -1;
    public long lastCheckTime = -1;
    /**
     * Ring of up to ten offsets between head position and wall time in microseconds; sampleIndex
     * is the next slot to fill or overwrite.
     */
    public ArrayList<Long> latencySamples = new ArrayList<>();
    public int sampleIndex = 0;
    /**
     * Device output latency in microseconds, subtracted from every clock estimate.
     */
    public long outputLatency = 0;
    /**
     * Set by stopTrack so that the next frame calls play() before it is written.
     */
    public boolean pendingPlay;

    public AudioRenderThread() {
        this.tag = "VEAudioOutput";
    }

    public static long samplesToUs(long samples) {
        // Converts frames at 44100 per second to microseconds, floored at 0: 44100 frames give
        // 1,000,000 and 22050 give 500,000.
        return Math.max((samples * 1000000L) / 44100L, 0L);
    }

    private void resetLatency() {
        this.latencySamples.clear();
        this.sampleIndex = 0;
        this.lastCheckTime = -1;
        // Old offsets are dropped so the average is rebuilt only from readings taken after a seek
        // or pause.
        this.outputLatency = samplesToUs(VESystemUtils.getOutputLatency(3));
    }

    @Override
    public final void onPlay() {
        // Besides state and interrupt, the loop ends as soon as any event is queued.
        while (isState(MediaEngineState.STARTED)
                && !Thread.interrupted()
                && this.eventQueue.events.size() == 0) {
            long time = System.currentTimeMillis();
            // Marks the pass start in the shared map; the render time cost logged after a write is
            // measured from it.
            MediaTimingConfig.durationUsMap.put("startAudioRender", Long.valueOf(time));
            try {
                // While the context is not running, the thread waits up to 2 s on its lock instead
                // of polling.
                if (!this.context.running) {
                    synchronized (this.context.lock) {
                        this.context.lock.wait(2000);
                    }
                } else {
                    AudioFrame audioFrame = this.context.audioFrameQueue.poll(
                            30,
                            TimeUnit.MILLISECONDS);
                    if (audioFrame != null) {
                        if (this.audioTrack != null) {
                            // Sends pts divided by 1000 as the playback time with message 4121 for
                            // every frame, before any clock update.
                            this.context.timeSource.sendMessage(4121,
                                    audioFrame.pts / 1000,
                                    "play back time");
                            if (this.pendingPlay) {
                                this.audioTrack.play();
                                this.pendingPlay = false;
                                LELogcat.Log(3, this.tag, "audio track play!");
                            }
                            if (startPts < 0) {
                                startPts = audioFrame.pts;
                            }

                            long playbackRise = samplesToUs(this.audioTrack
                                    .getPlaybackHeadPosition());
                            long outputTime = System.nanoTime() / 1000;
                            // Refreshes only when the head has moved past zero and more than
                            // 15,000 us have passed since the last refresh; the initial -1 lets
                            // the first reading through.
                            if (playbackRise > 0 && outputTime - lastCheckTime > 15000) {
                                // Keep the last ten head-position offsets and use their average as the audio clock.
                                if (latencySamples.size() < 10) {
                                    latencySamples.add((Long) (playbackRise - outputTime));
                                } else {
                                    latencySamples.set(sampleIndex, (Long) (playbackRise - outputTime));
                                }
                                // The index wraps, so the eleventh reading overwrites slot 0.
                                sampleIndex = (sampleIndex + 1) % 10;

                                long timestamp = 0;
                                for (long interval : latencySamples) {
                                    timestamp = timestamp + interval;
                                }

                                // While readings are recent this is about startPts plus head time
                                // minus latency: startPts 2,000,000, a head at 44100 frames
                                // (1,000,000) and latency 100,000 give 2,900,000, and the result
                                // is never below startPts.
                                long frametimes = startPts + outputTime + (timestamp / latencySamples.size()) - outputLatency;
                                frametimes = Math.max(frametimes, startPts);

                                lastCheckTime = outputTime;
                                context.lastTimestamp.set(frametimes);
                            }

                            // Writes audioFrame.length bytes from the start of the buffer, then
                            // drops the buffer reference.
                            this.audioTrack.write(audioFrame.data, 0, audioFrame.length);
                            LELogcat.Log(1, this.tag, "play time:" + audioFrame.pts);
                            audioFrame.data = null;

                            long waterTime = System.currentTimeMillis();
                            if (MediaTimingConfig.durationUsMap.containsKey("startAudioRender")) {
                                long loadTime = waterTime
                                        - ((Long) MediaTimingConfig.durationUsMap.get("startAudioRender")).longValue();
                                // Only passes longer than the threshold are logged.
                                if (loadTime > MediaTimingConfig.LargestDurationMsThreshold) {
                                    LELogcat.Log(1,
                                            "VETimeCostWatcher",
                                            "audio render time: " + loadTime);
                                }
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void onPrepare() {
        // Minimum buffer for the same rate and format the track is built with below.
        int bufferSize = AudioTrack.getMinBufferSize(44100, 12, 2);

        // Round a valid size up to a multiple of 4 bytes; fall back to 8192 on error codes.
        if (bufferSize <= 0 || bufferSize % 4 != 0) {
            if (bufferSize > 0) {
                int mod = bufferSize % 4;
                if (mod != 0) {
                    bufferSize += (4 - mod);
                }
            }
            if (bufferSize < 0) {
                LELogcat.Log(4, this.tag, "mAudioInputBufferSize < 0");
                bufferSize = 8192;
            }
        }

        // The clock starts at the range start, so the first estimates count from there.
        startPts = this.context.sourceTable.rangeStartTime;
        outputLatency = samplesToUs(VESystemUtils.getOutputLatency(3));
        audioTrack = new AudioTrack(3, 44100, 12, 2, bufferSize, 1);
        // Any state other than 1 releases the track and leaves it null, so onPlay then takes and
        // drops frames without writing them.
        if (audioTrack.getState() != 1) {
            audioTrack.release();
            audioTrack = null;
            LELogcat.Log(4, this.tag, "initialization failed!!!");
            return;
        }
        audioTrack.play();
    }

    @Override
    public final void onRelease(VideoCommand event) {
        // Under queueLock: stops and frees the track, drops pending events and sets lastTimestamp
        // to -1, then wakes the waiter.
        synchronized (this.queueLock) {
            stopTrack();
            if (audioTrack != null) {
                audioTrack.release();
            }
            audioTrack = null;
            eventQueue.events.clear();
            context.lastTimestamp.set(-1);
            queueLock.notify();
        }
    }

    @Override
    public final void onSeekTask(VideoCommand event) {
        // The seek timestamp times 1000, clamped at 0, becomes both startPts and the published
        // clock: 1500 becomes 1,500,000.
        long time = event.params.timestamp * 1000L;
        startPts = Math.max(time, 0);
        this.context.lastTimestamp.set(startPts);
        LELogcat.Log(2, this.tag, "audio time reset to " + startPts);
        // Frames queued before the seek are discarded and the track is flushed, and pendingPlay
        // restarts it on the first new frame.
        this.context.audioFrameQueue.clear();
        stopTrack();
        resetLatency();
    }

    @Override
    public final void onPauseTask(VideoCommand event) {
        // Pause only resets the latency estimate; the track itself is left playing here.
        resetLatency();
    }

    public final void stopTrack() {
        if (audioTrack != null) {
            // Pausing first lets flush discard the buffered audio before the track stops.
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.stop();
            LELogcat.Log(3, this.tag, "audio track stop!");
        }
        pendingPlay = true;
    }

}
