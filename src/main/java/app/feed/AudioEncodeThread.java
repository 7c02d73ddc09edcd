/*
 * Drains decoded audio frames from the session context and hands each one to up to two encoders
 * held by the MediaCompiler session: videoEncoder, logged as the upload output, and audioEncoder,
 * logged as the water mark output. onPrepare blocks on the session's videoLock and audioLock until
 * the encoders are ready, or, for AAC input, prepares videoEncoder itself. onPlay then loops while
 * the thread is STARTED, sets startProgress from each frame's pts and sends averaged progress
 * messages through the timeSource. The end-of-stream frame closes any encoder whose video has
 * ended but that has not finished, reports completion and ends the loop.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.TimeUnit;

public final class AudioEncodeThread extends EventThread {
    public MediaCompiler session;
    /**
     * Set false by onRelease while holding the command's lock.
     */
    public volatile boolean running;
    /**
     * Counts frames passed on before end of stream, and is used only to log progress on every 20th
     * frame.
     */
    public int frameCount;

    public AudioEncodeThread(MediaCompiler session) {
        this.session = session;
        this.tag = "AudioEncodeThread";
    }


    @Override
    public final void onPlay() {
        // Each pass takes at most one frame; the loop ends on interrupt, when the state leaves
        // STARTED, or after the end-of-stream frame.
        while (!Thread.interrupted() && this.isState(MediaEngineState.STARTED)) {
            // With no queue yet, the loop spins without waiting until a queue is set or the state
            // changes.
            if (this.session.context.audioFrameQueue == null) {
                continue;
            }

            AudioFrame audioFrame;
            try {
                // The 20 ms timeout lets the loop recheck the state and interrupt flag when no
                // frame arrives.
                audioFrame = this.session.context.audioFrameQueue.poll(20, TimeUnit.MILLISECONDS);
                if (audioFrame == null) {
                    continue;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restoring the flag lets Thread.interrupted() in the loop condition end the loop
                // on the next pass.
                Thread.currentThread().interrupt();
                continue;
            }

            MediaCompiler mediaCompiler = this.session;
            // Progress is pts divided by the range length, forced to 1 at end of stream: pts
            // 5,000,000 in a range from 0 to 10,000,000 gives 0.5.
            mediaCompiler.startProgress = audioFrame.endOfStream ? 1 : ((1 * audioFrame.pts * 1.0f) / (this.session.context.sourceTable.rangeEndTime - this.session.context.sourceTable.rangeStartTime));
            float uploadProcess = -1;
            // The upload encoder gets the frame only while running and before its audio end of
            // stream; otherwise, if its audio has not ended, it is closed.
            if (this.session.videoEncoder != null && this.session.videoEncoder.running && !this.session.videoEncoder.audioEos) {
                int ret = this.session.videoEncoder.onMetadata(audioFrame);
                // -204 is not treated as a failure; any other negative code closes this encoder
                // and reports 8196 with a last argument of false, where the water mark branch
                // passes true.
                if (ret < 0 && ret != -204) {
                    LELogcat.Log(4, this.tag, "encode sample failed!!! ret: " + ret + ", isEndOfStream: " + audioFrame.endOfStream);
                    this.session.videoEncoder.closeOutput();
                    MediaCompiler.reportError(this.session.context.timeSource,
                            8196,
                            "audio encode error",
                            ret,
                            false);
                }
                // Upload progress averages this audio progress with the video thread's
                // endProgress: startProgress 0.4 and endProgress 0.6 send 0.5.
                uploadProcess = (this.session.startProgress + this.session.endProgress) / 2;
                this.session.context.timeSource.sendMessage(4105, uploadProcess, "compile_progress");

            } else if (this.session.videoEncoder != null && !this.session.videoEncoder.audioEos) {
                this.session.videoEncoder.closeOutput();
            }

            float waterProcess = -1;
            // The water mark encoder follows the same rule as the upload branch: when it is not
            // running, or its audio has ended, it gets no frame and is closed if its audio has not
            // yet ended.
            if (this.session.audioEncoder == null || !this.session.audioEncoder.running || this.session.audioEncoder.audioEos) {
                if (this.session.audioEncoder != null && !this.session.audioEncoder.audioEos) {
                    this.session.audioEncoder.closeOutput();
                }

            } else {
                int ret = this.session.audioEncoder.onMetadata(audioFrame);
                if (ret < 0 && ret != -204) {
                    LELogcat.Log(3, this.tag, "encode sample failed!!! ret: " + ret + ", isEndOfStream: " + audioFrame.endOfStream);
                    this.session.audioEncoder.closeOutput();
                    MediaCompiler.reportError(this.session.context.timeSource,
                            8196,
                            "audio encode error",
                            ret,
                            true);
                }

                // Water mark progress averages with session.speed rather than endProgress; for AAC
                // input onPrepare fixes speed at 1.
                waterProcess = (this.session.startProgress + this.session.speed) / 2;
                this.session.context.timeSource.sendMessage(4120, waterProcess, "water_compile_progress");

            }

            if (!audioFrame.endOfStream) {
                if (this.frameCount % 20 == 0) {
                    LELogcat.Log(2,
                            this.tag,
                            "[compile progress]: water mark progress: " + waterProcess + ", upload progress: " + uploadProcess);
                }
                // Drops the sample buffer once both encoders have been given the frame.
                audioFrame.data = null;
                this.frameCount++;
            } else {
                if (this.session.videoEncoder != null && this.session.videoEncoder.videoEos && !this.session.videoEncoder.isFinished()) {
                    LELogcat.Log(4, this.tag, "sample touch eof, but upload audio is not stop");
                    this.session.videoEncoder.closeOutput();
                }
                if (this.session.audioEncoder != null && this.session.audioEncoder.videoEos && !this.session.audioEncoder.isFinished()) {
                    LELogcat.Log(4, this.tag, "sample touch eof, but water audio is not stop");
                    this.session.audioEncoder.closeOutput();
                }
                if (this.session.videoEncoder != null && this.session.videoEncoder.isFinished()) {
                    LELogcat.Log(3, this.tag, "[compile done]: upload");
                    // Upload completion goes through reportProgress, while water mark completion
                    // sends message 4119 directly.
                    this.session.reportProgress(0, "compile_done");
                }
                if (this.session.audioEncoder != null && this.session.audioEncoder.isFinished()) {
                    LELogcat.Log(3, this.tag, "[compile done]: water mark");

                    this.session.context.timeSource.sendMessage(4119, 0, "water_compile_done");

                    // Both the return and the break end onPlay; the paths differ only in whether
                    // the water mark done message was sent.
                    return;
                }
                break;
            }
        }

    }

    @Override
    public final void onPrepare() {

        // Unless the compile is audio only (an AAC file, for which MediaController starts no video
        // thread to prepare the upload encoder), blocks until each encoder's prepare notifies its
        // lock. The released and finished flags skip a wait whose notify has already happened.
        if (!this.session.engine.isAacFileType()) {
            // Start time for the prepare cost logged below.
            long start = System.currentTimeMillis();
            if (this.session.videoEncoder != null && !this.session.released) {
                synchronized (this.session.videoLock) {
                    try {
                        // Waits with no timeout, and an interrupt ends the prepare.
                        this.session.videoLock.wait();
                    } catch (Exception e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }

            }
            // This wait is skipped once session.finished is set, and any exception is swallowed,
            // so the prepare still logs and returns.
            if (this.session.audioEncoder != null && !this.session.finished) {
                synchronized (this.session.audioLock) {
                    try {
                        this.session.audioLock.wait();
                    } catch (Exception e) {

                    }
                }
            }
            LELogcat.Log(3, this.tag, "audio encode prepare done! cost: " + (System.currentTimeMillis() - start));

        } else {
            // For AAC input this thread prepares videoEncoder with a null context and flushes it,
            // then sets endProgress and speed to 1, so both progress averages move with audio
            // alone: startProgress 0.3 sends 0.65.
            this.session.videoEncoder.onPacket(null);
            this.session.videoEncoder.flush();
            this.session.endProgress = 1;
            this.session.speed = 1;
        }

    }

    @Override
    public final void onRelease(VideoCommand q) {
        // Clears running and wakes the waiter on the command's lock, holding that lock as notify
        // requires.
        synchronized (q.params.lock) {
            this.running = false;
            q.params.lock.notify();
        }
    }
}
